/*
 * Shows the date and time page for one Pass, which newInstance stores in the arguments under
 * "extras.pass". onCreate reads the pass back, and onCreateView inflates the data-binding layout.
 * onViewCreated wraps the pass in a PassViewModel and binds it, and renders the whole page in
 * grayscale when the view model reports it as expired. It then listens on the RxBus for UpdatePass
 * events. An event carrying the same pass id replaces the stored pass and rebinds the view. That
 * subscription stays active until the fragment's DESTROY event.
 */
package com.eldelio.passapp.fragments;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.databinding.FragmentPassDateTimeBinding;
import com.eldelio.passapp.event.UpdatePass;
import com.eldelio.passapp.fragments.base.BaseFragment;
import com.eldelio.passapp.utils.RxBus;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.android.schedulers.AndroidSchedulers;

public class PassDateTimeFragment extends BaseFragment {

    /**
     * Set in onCreateView and used in onViewCreated and in the bus callback, so it is null before
     * the view exists.
     */
    FragmentPassDateTimeBinding binding;
    private Pass pass;

    /**
     * The pass travels in the arguments Bundle, which Android keeps and hands back when it
     * recreates the fragment. A plain constructor parameter would be lost in that case.
     */
    public static PassDateTimeFragment newInstance(Pass pass) {
        Bundle args = new Bundle();
        args.putParcelable("extras.pass", pass);

        PassDateTimeFragment fragment = new PassDateTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If arguments are missing or the read fails, the exception is only printed and pass stays
        // null.
        try {
            pass = getArguments().getParcelable("extras.pass");
            PassViewModel passViewModel = new PassViewModel(pass, getResources());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the view returned from
        // onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass_date_time, container, false);
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        try {
            PassViewModel passViewModel = new PassViewModel(pass, getResources());
            binding.setPass(passViewModel);
            // Saturation 0 turns every color gray. The hardware layer draws the whole view tree
            // through the paint's color filter, so all child views are desaturated together.
            if (binding.getPass().isExpired()) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                Paint paint = new Paint();
                paint.setColorFilter(filter);
                v.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }

            // observeOn moves handling to the main thread, which the binding update requires.
            // bindUntilEvent(DESTROY) ends the subscription at fragment destroy, not at view
            // destroy.
            RxBus.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(event -> {
                        if (event instanceof UpdatePass) {
                            Pass pass = ((UpdatePass) event).getPass();
                            // Events for any other pass are ignored. For a match, both the stored
                            // pass and the bound view model are replaced, so later events compare
                            // against the newest copy.
                            if (this.pass.getId() == pass.getId()) {
                                this.pass = pass;
                                binding.setPass(new PassViewModel(pass, getResources()));
                            }
                        }
                    });
        } catch (Exception e) {
            // Any failure during binding or subscribing is printed and the view is left as
            // inflated.
            e.printStackTrace();
        }
    }
}
