/*
 * Shows a pass's terms and conditions as HTML in a web view. newInstance stores the pass as a
 * parcelable argument, and onCreate reads it back. onCreateView inflates a data-binding layout and
 * binds the views. onViewCreated picks a terms id, from the pass or else from its event, and
 * starts a fetch. The fetch's result or failure replaces the progress view with either the web
 * view or the error text. The fetch subscription is kept in a field so that onDestroyView can
 * cancel it.
 */
package com.eldelio.passapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.databinding.FragmentPassTermsConditionsBinding;
import com.eldelio.passapp.fragments.base.BaseFragment;
import com.eldelio.passapp.utils.Logr;

import rx.Subscription;

public class PassTermsConditionsFragment extends BaseFragment {
    FragmentPassTermsConditionsBinding binding;
    @BindView(R.id.webview_third_page_terms_and_condition) WebView webView;
    @BindView(R.id.error_msg) TextView errorMsg;
    @BindView(R.id.progress_bar) View progressView;
    private Subscription subscription;


    private Pass pass;

    public PassTermsConditionsFragment() {
    }

    public static PassTermsConditionsFragment newInstance(Pass pass) {
        Bundle bundle = new Bundle();
        // The key must match the one read back in onCreate, and Pass must be Parcelable for
        // putParcelable to accept it.
        bundle.putParcelable("extras.pass", pass);

        PassTermsConditionsFragment passTermsConditionsActivity = new PassTermsConditionsFragment();
        passTermsConditionsActivity.setArguments(bundle);
        return passTermsConditionsActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pass = getArguments().getParcelable("extras.pass");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass_terms_conditions, container, false);
        // Assigns webView, errorMsg and progressView from the binding's root, so they can be used
        // from onViewCreated onwards.
        ButterKnife.bind(this, binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stays null when no fetch was started, which happens when no terms id above zero was
        // found.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setPass(new PassViewModel(pass, getResources()));
        progressView.setVisibility(View.VISIBLE);

        // Zero means there is no terms id. The pass's own id wins, otherwise the event's is used.
        // So a pass with 0 and an event with 7 fetches terms 7, and a pass with 0 and no event
        // shows the error.
        long term = 0;

        if (pass.getTerms() > 0) {
            Logr.v("Terms: ", "pass.getTerms() > 0");
            term = pass.getTerms();
        } else if (pass.getEvent() != null && pass.getEvent().getTerms() > 0) {
            Logr.v("Terms: ", "pass.getEvent() != null && pass.getEvent().getTerms() > 0");
            term = pass.getEvent().getTerms();
        }
        if (term > 0)
            subscription = IOObservables.getPassTerms(term).subscribe(s -> {
                progressView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // With null base and history URLs, the fetched string is loaded as a standalone
                // HTML page.
                webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
            }, e -> {
                Logr.stackTrack(e);
                progressView.setVisibility(View.GONE);
                errorMsg.setVisibility(View.VISIBLE);
            });
        else {
            progressView.setVisibility(View.GONE);
            errorMsg.setVisibility(View.VISIBLE);
        }

    }
}
