package com.eldelio.passapp.view;

import com.eldelio.passapp.data.model.User;

/**
 * The home screen; NewHomeView with the signed-in user.
 */
public interface HomeView extends NewHomeView {
    void renderUser(User user);
}
