/*
 * LoadDataView plus rendering a User and confirming a profile update.
 */
package com.eldelio.passapp.view;

import com.eldelio.passapp.data.model.User;

public interface SettingsView extends LoadDataView {
    void renderUser(User user);

    void renderProfileUpdatedSuccessfully();
}
