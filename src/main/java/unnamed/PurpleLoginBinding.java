package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.loottvpurple.main.purple.R;

/**
 * Views of the cloud account login form; the root must be a NestedScrollView.
 */
public final class PurpleLoginBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView btnActivateCode;

    @NonNull
    public final TextView btnSkipLogin;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextView txtForgetPassword;

    private PurpleLoginBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnActivateCode, @NonNull TextView btnSkipLogin, @NonNull TextView btnSubmit, @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput, @NonNull TextView txtForgetPassword) {
        this.rootView = rootView;
        this.btnActivateCode = btnActivateCode;
        this.btnSkipLogin = btnSkipLogin;
        this.btnSubmit = btnSubmit;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.txtForgetPassword = txtForgetPassword;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PurpleLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurpleLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purple_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurpleLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnActivateCode;
            TextView btnActivateCode = ViewBindings.findChildViewById(rootView, id);
            if (btnActivateCode == null) {
                break missingId;
            }

            id = R.id.btnSkipLogin;
            TextView btnSkipLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnSkipLogin == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.txtForgetPassword;
            TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtForgetPassword == null) {
                break missingId;
            }

            return new PurpleLoginBinding((NestedScrollView) rootView, btnActivateCode, btnSkipLogin, btnSubmit, emailInput, passwordInput, txtForgetPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
