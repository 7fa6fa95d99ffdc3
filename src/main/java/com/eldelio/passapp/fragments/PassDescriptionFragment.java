/*
 * Shows the description page of one Pass, taken from the fragment arguments under "extras.pass",
 * together with four contact links. onViewCreated binds a PassViewModel and fills the description
 * TextView with text from buildDescription. It also subscribes to the RxBus so that an UpdatePass
 * event for the same pass id refreshes both the binding and that text. The Facebook, website and
 * Twitter taps pass the place's URL to Navigator.openLink. The phone tap opens the dialer.
 */
package com.eldelio.passapp.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.Schedule;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.databinding.FragmentPassDescriptionBinding;
import com.eldelio.passapp.event.UpdatePass;
import com.eldelio.passapp.fragments.base.BaseFragment;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.utils.RxBus;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

public class PassDescriptionFragment extends BaseFragment {

    FragmentPassDescriptionBinding binding;
    /**
     * Assigned by PassDescriptionFragment_ViewBinding when ButterKnife.bind runs in onCreateView,
     * and cleared when those bindings are unbound.
     */
    @BindView(R.id.description)
    TextView descriptionTV;
    private Pass pass;

    /**
     * Stores the pass in the arguments so it survives the fragment being recreated by the system.
     */
    public static PassDescriptionFragment newInstance(Pass pass) {
        Bundle args = new Bundle();
        args.putParcelable("extras.pass", pass);

        PassDescriptionFragment fragment = new PassDescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance. Without them getArguments() returns null and
        // this line throws, because there is no try/catch here.
        pass = getArguments().getParcelable("extras.pass");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass_description, container, false);
        ButterKnife.bind(this, binding.getRoot());


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.pass_second_page_link)
    void onFacebookClicked() {
        Navigator.openLink(getActivity(), pass.getPlaceFacebook());
    }

    @OnClick(R.id.pass_second_page_link_3)
    void onLinkClicked() {
        Navigator.openLink(getActivity(), pass.getPlaceWebsite());
    }

    @OnClick(R.id.pass_second_page_link_4)
    void onPhoneClicked() {

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed. Example: phone "555 0100" becomes the URI "tel:555 0100".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + pass.getPlacePhone()));
        startActivity(intent);
    }

    @OnClick(R.id.pass_second_page_link_2)
    void onTwitterClicked() {
        Navigator.openLink(getActivity(), pass.getPlaceTwitter());
    }


    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The description text is not taken from the binding. It is built by buildDescription and
        // set on descriptionTV separately, which is why the update handler below refreshes both.
        binding.setPass(new PassViewModel(pass, getResources()));
        binding.getPass();
        String descriptionStr = buildDescription(pass);
        descriptionTV.setText(descriptionStr);

        // Updates are handled on the main thread because they touch views. The subscription is
        // released at the fragment's DESTROY event.
        RxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    if (event instanceof UpdatePass) {
                        Pass pass = ((UpdatePass) event).getPass();
                        // Only an event for the displayed pass is applied. The new pass replaces
                        // the stored one, so later link taps also use its updated URLs and phone
                        // number.
                        if (this.pass.getId() == pass.getId()) {
                            this.pass = pass;
                            binding.setPass(new PassViewModel(pass, getResources()));
                            descriptionTV.setText(buildDescription(pass));
                        }
                    }
                });
    }

    /**
     * Picks one of three texts. A null description gives the no_description_for_pass string. A
     * pass with a schedule gives, for each schedule, the description followed by its day, from
     * time and to time. Any other pass gives the description alone. Example: description "Entry"
     * with two schedules yields "Entry\nDay: …\nFrom: …\nTo:…" twice, joined with no separator
     * between them.
     */
    private String buildDescription(Pass pass) {
        String descriptionStr;
        if (pass.getDescription() == null) {
            descriptionStr = getString(R.string.no_description_for_pass);
        } else if (pass.hasSchedule()) {

            // The pattern comes from a string resource. Locale.ENGLISH keeps month and day names
            // in English whatever the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    getString(R.string.format_full_date_second_half),
                    Locale.ENGLISH);
            String schedule = "";
            // With a schedule list that is empty despite hasSchedule, the loop never runs and the
            // result is the empty string.
            for (int i = 0; i < pass.getSchedules().size(); i++) {
                Schedule toDayschedule = pass.getSchedules().get(i);
                schedule = schedule + pass.getDescription() +
                        "\nDay: " + toDayschedule.getDay() +
                        "\nFrom: " + sdf.format(toDayschedule.getFromTime()) +
                        "\nTo:" + sdf.format(toDayschedule.getToTime());
            }
            descriptionStr = schedule;
        } else {
            descriptionStr = pass.getDescription();
        }
        return descriptionStr;
    }


}
