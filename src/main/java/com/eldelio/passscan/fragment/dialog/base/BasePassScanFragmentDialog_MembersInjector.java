/*
 * Dagger members injector that fills the picasso field of a BasePassScanFragmentDialog from a
 * Provider. injectMembers asks the provider for an instance on every call and passes it to
 * injectPicasso.
 */
package com.eldelio.passscan.fragment.dialog.base;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePassScanFragmentDialog_MembersInjector
        implements MembersInjector<BasePassScanFragmentDialog> {
    private final Provider<Picasso> picassoProvider;

    public BasePassScanFragmentDialog_MembersInjector(Provider<Picasso> picassoProvider) {
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<BasePassScanFragmentDialog> create(
            Provider<Picasso> picassoProvider) {
        return new BasePassScanFragmentDialog_MembersInjector(picassoProvider);
    }

    public static void injectPicasso(
            BasePassScanFragmentDialog instance, Picasso picasso) {
        // This direct field write compiles because the field is protected and this class is in the
        // same package.
        instance.picasso = picasso;
    }

    @Override
    public void injectMembers(BasePassScanFragmentDialog instance) {
        injectPicasso(instance, picassoProvider.get());
    }
}
