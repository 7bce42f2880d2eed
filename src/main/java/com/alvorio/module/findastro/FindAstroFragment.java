/*
 * Entry fragment of the find-astro module: it inflates a container layout and stores the host
 * app's launch arguments in the "FindAstroModule" shared preferences. It then replaces the
 * container with a RegisterFragment. The string arguments and the Gson-serialized user are written
 * before the fragment switch, so they are stored even if that switch fails.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvorio.module.findastro.utilities.PreferenceHelper;
import com.alvorio.module.findastro.utilities.UserProfile;

public class FindAstroFragment extends Fragment {
    public static String deepLinkUrl = "";

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.findastro_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);


        // requireArguments throws if the fragment was created without a Bundle, so the host must
        // pass one.
        PreferenceHelper.putStringPreference(requireContext(), "FindAstroModule", "parentAppPref", requireArguments().getString("parentAppPref"));
        PreferenceHelper.putStringPreference(requireContext(), "FindAstroModule", "utm_client", requireArguments().getString("utm_client"));
        PreferenceHelper.putStringPreference(requireContext(), "FindAstroModule", "utm_source", requireArguments().getString("utm_source"));
        PreferenceHelper.putStringPreference(requireContext(), "FindAstroModule", "app_version", requireArguments().getString("app_version"));


        Context context = requireContext();
        UserProfile user = (UserProfile) requireArguments().getParcelable("user");
        SharedPreferences sharedPref = context.getSharedPreferences("FindAstroModule", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPref.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Gson turns a missing user into the text "null", which is then what gets stored.
        String json = gson.toJson(user);
        prefsEditor.putString("user", json);
        prefsEditor.apply();
        try {
            RegisterFragment fragment = new RegisterFragment();

            // This is the Bundle this fragment received, so the deep link added below also appears
            // in this fragment's own arguments.
            Bundle args = requireArguments();

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The static deepLinkUrl is forwarded only when it is set; null, "", "NULL" and "null"
            // all mean none.
            if (deepLinkUrl != null && !"NULL".equals(deepLinkUrl) && !"".equals(deepLinkUrl) && !"null".equals(deepLinkUrl)) {

                args.putString("deepLinkUrl", deepLinkUrl);
            }
            fragment.setArguments(args);

            transaction.replace(IdRes.frameLayoutfindastro, fragment, null);
            // commitAllowingStateLoss lets the switch run even after the activity has saved its
            // state.
            transaction.commitAllowingStateLoss();

        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }
}
