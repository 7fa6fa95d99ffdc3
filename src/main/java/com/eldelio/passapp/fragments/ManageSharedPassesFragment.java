/*
 * Declares a public class with no fields or methods.
 */
package com.eldelio.passapp.fragments;

public class ManageSharedPassesFragment {
}
