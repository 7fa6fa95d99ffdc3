package com.eldelio.passapp.provider.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldelio.passapp.provider.base.BaseModel;

/**
 * Users of the app
 */
public interface UserModel extends BaseModel {

    /**
     * User Name
     * Cannot be {@code null}.
     */
    @NonNull
    String getName();

    /**
     * Phone Number
     * Cannot be {@code null}.
     */
    @NonNull
    String getPhoneNumber();

    /**
     * Server id
     * Can be {@code null}.
     */
    @Nullable
    Long getServerId();

    /**
     * Local id
     * Can be {@code null}.
     */
    @Nullable
    Long getLocalId();

    /**
     * Lookup key
     * Can be {@code null}.
     */
    @Nullable
    String getLookupKey();

    /**
     * Is registered
     * Can be {@code null}.
     */
    @Nullable
    Boolean getIsRegistered();

    /**
     * Is sent server
     * Can be {@code null}.
     */
    @Nullable
    Boolean getIsSentServer();

    /**
     * Avatar
     * Can be {@code null}.
     */
    @Nullable
    String getAvatar();
}
