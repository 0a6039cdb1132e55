/*
 * Shows the user's paid withdrawal requests: when its view is created it puts up a blocking
 * progress dialog, reads the saved token from the userData preferences and asks the server for
 * withdrawals with status 2. The reply, delivered later on the main thread, fills a
 * WithdrawListAdapter on the RecyclerView, or a toast says that nothing came back or that the call
 * failed. The pending call and the dialog are held in fields so onDestroyView can cancel the one
 * and close the other when the screen goes away.
 */
package com.synera.bigmoney.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.bigmoney.R;
import com.synera.bigmoney.adapter.WithdrawListAdapter;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.models.WithdrawListData;
import com.synera.bigmoney.models.WithdrawListResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaidFragment extends Fragment {

    ApiInterface apiInterface;

    RecyclerView recyclerview;
    private LinearLayoutManager linearLayoutManager;
    private WithdrawListAdapter withdrawListAdapter;
    private ProgressDialog progressDialog;
    private Call<WithdrawListResponse> listResponseCall;
    List<WithdrawListData> withdrawListData;
    String token;

    public PaidFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_paid, container, false);
        // The dialog cannot be cancelled, so it stays up until one of the callback paths dismisses
        // it, or the view is destroyed.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");

        progressDialog.show();

        // The token is null when none was saved, and the header then reads "bearer null".
        token = getActivity().getSharedPreferences("userData", Context.MODE_PRIVATE).getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        recyclerview = view.findViewById(R.id.recyclerview);

        withdrawListData = new ArrayList<>();

        // The request starts before setUpRecyclerview creates the adapter; this works because
        // Retrofit on Android runs the callback on the main thread only after onCreateView has
        // returned, and by then the adapter exists.
        getWithdrawList(token);
        setUpRecyclerview();
        return view;
    }

    private void getWithdrawList(String token) {
        // status 2 = paid withdrawals
        listResponseCall = apiInterface.getWithdrawListType("bearer " + token, 2);
        listResponseCall.enqueue(new Callback<WithdrawListResponse>() {
            @Override
            public void onResponse(Call<WithdrawListResponse> call, Response<WithdrawListResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    WithdrawListResponse listResponse = response.body();
                    // Replaces the empty list made in onCreateView with the server's list.
                    withdrawListData = listResponse.getData();

                    if (withdrawListData.size() > 0) {
                        withdrawListAdapter.setData(withdrawListData);
                        // The adapter is attached only when there is at least one row, so an empty
                        // reply leaves the RecyclerView with no adapter.
                        recyclerview.setAdapter(withdrawListAdapter);
                        Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getActivity());
                    } else {
                        Common.showToastMessage("No data found", MDToast.TYPE_SUCCESS, getActivity());
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getActivity());
                    Log.d("TAG", "onResponse: " + response.errorBody());
                }
            }

            // A call cancelled in onDestroyView ends here too, with no screen left to tell.
            @Override
            public void onFailure(Call<WithdrawListResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (!call.isCanceled()) {
                    Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getActivity());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling a call still in flight makes Retrofit deliver onFailure instead of
        // onResponse, so no reply reaches views that are gone.
        listResponseCall.cancel();
        progressDialog.dismiss();
        super.onDestroyView();
    }

    private void setUpRecyclerview() {
        // Rows run top to bottom in list order.
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        withdrawListAdapter = new WithdrawListAdapter(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
    }
}
