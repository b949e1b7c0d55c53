/*
 * Binds the fragment_dns_code_login layout to typed references: the root FrameLayout plus
 * thirty-two views beneath it. Callers get an instance either from inflate, which builds the view
 * tree and then binds it, or from bind, which works on a tree that is already inflated. bind looks
 * up each required id in a fixed order and stops at the first one it does not find, throwing with
 * that id's resource name. So a binding returned by inflate or bind never holds a null view. After
 * construction the instance only holds the views and does no work of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.loottvpurple.main.purple.R;

/**
 * Every field is public, final and marked non-null, and each is assigned once in the constructor.
 * bind is the path that checks none of them is null before construction.
 */
public final class FragmentDnsCodeLoginBinding implements ViewBinding {
  /**
   * The layout's outermost view. getRoot returns this field, and bind obtains it by casting the
   * view it was given.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnChangeCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRefreshDns;

  @NonNull
  public final TextView btnUserList;

  @NonNull
  public final TextView btnVpn;

  @NonNull
  public final LinearLayout buttonGrid;

  @NonNull
  public final TextView dnsDropdown;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPlaylistName;

  @NonNull
  public final TextInputEditText etServerUrl;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final FrameLayout flRefreshDns;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final LinearLayout llDefaultProfileSelection;

  @NonNull
  public final LinearLayout llMainData;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final ProgressBar progressQr;

  @NonNull
  public final ProgressBar progressRefreshDns;

  @NonNull
  public final LinearLayout qrPanel;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPlaylistName;

  @NonNull
  public final TextInputLayout tilServerUrl;

  @NonNull
  public final TextInputLayout tilUsername;

  /**
   * Typed as AppCompatTextView rather than TextView, so the generic lookup in bind must find a
   * view of that class for this id, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleQRLogin;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final AppCompatTextView txtQrInstructions;

  @NonNull
  public final TextView txtRemember;

  /**
   * Declared as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View verticalDivider;

  /**
   * Stores the views exactly as passed, without checking them. The non-null guarantee comes from
   * bind, so code that calls this constructor directly must supply every view itself.
   */
  public FragmentDnsCodeLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView btnChangeCode, @NonNull TextView btnLogin,
      @NonNull TextView btnRefreshDns, @NonNull TextView btnUserList, @NonNull TextView btnVpn,
      @NonNull LinearLayout buttonGrid, @NonNull TextView dnsDropdown,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPlaylistName,
      @NonNull TextInputEditText etServerUrl, @NonNull TextInputEditText etUserName,
      @NonNull FrameLayout flLogin, @NonNull FrameLayout flRefreshDns,
      @NonNull ImageView imgQrCode, @NonNull LinearLayout llDefaultProfileSelection,
      @NonNull LinearLayout llMainData, @NonNull ProgressBar progressLogin,
      @NonNull ProgressBar progressQr, @NonNull ProgressBar progressRefreshDns,
      @NonNull LinearLayout qrPanel, @NonNull LinearLayout rowContainer,
      @NonNull LinearLayout sfLinear, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPlaylistName, @NonNull TextInputLayout tilServerUrl,
      @NonNull TextInputLayout tilUsername, @NonNull AppCompatTextView titleQRLogin,
      @NonNull TextView txtLegalMsg, @NonNull AppCompatTextView txtQrInstructions,
      @NonNull TextView txtRemember, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnChangeCode = btnChangeCode;
    this.btnLogin = btnLogin;
    this.btnRefreshDns = btnRefreshDns;
    this.btnUserList = btnUserList;
    this.btnVpn = btnVpn;
    this.buttonGrid = buttonGrid;
    this.dnsDropdown = dnsDropdown;
    this.etPassword = etPassword;
    this.etPlaylistName = etPlaylistName;
    this.etServerUrl = etServerUrl;
    this.etUserName = etUserName;
    this.flLogin = flLogin;
    this.flRefreshDns = flRefreshDns;
    this.imgQrCode = imgQrCode;
    this.llDefaultProfileSelection = llDefaultProfileSelection;
    this.llMainData = llMainData;
    this.progressLogin = progressLogin;
    this.progressQr = progressQr;
    this.progressRefreshDns = progressRefreshDns;
    this.qrPanel = qrPanel;
    this.rowContainer = rowContainer;
    this.sfLinear = sfLinear;
    this.tilPassword = tilPassword;
    this.tilPlaylistName = tilPlaylistName;
    this.tilServerUrl = tilServerUrl;
    this.tilUsername = tilUsername;
    this.titleQRLogin = titleQRLogin;
    this.txtLegalMsg = txtLegalMsg;
    this.txtQrInstructions = txtQrInstructions;
    this.txtRemember = txtRemember;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Satisfies ViewBinding by returning the stored root, and the covariant FrameLayout return
    // type lets callers use it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDnsCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent,
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDnsCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater use the parent to
    // generate layout params for the root without adding it. The root is then attached explicitly
    // below, so bind always receives the layout root rather than the parent, which
    // inflater.inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.fragment_dns_code_login, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing id still throws even though the root may
    // already be inside parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, as long as its root is a FrameLayout and the tree contains
   * every required id. Only the views beneath the root are searched, not the root itself.
   */
  @NonNull
  public static FragmentDnsCodeLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for every failed lookup. Each null result breaks out
    // with id still holding the id that failed, and only a run where all thirty-two lookups
    // succeed reaches the return inside the block.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both btn_login and txt_remember are absent, the first two lookups succeed, the
      // third sets id to R.id.btn_login and breaks, and txt_remember is never checked.
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btn_change_code;
      TextView btnChangeCode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRefreshDns;
      TextView btnRefreshDns = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshDns == null) {
        break missingId;
      }

      id = R.id.btn_user_list;
      TextView btnUserList = ViewBindings.findChildViewById(rootView, id);
      if (btnUserList == null) {
        break missingId;
      }

      id = R.id.btn_vpn;
      TextView btnVpn = ViewBindings.findChildViewById(rootView, id);
      if (btnVpn == null) {
        break missingId;
      }

      id = R.id.button_grid;
      LinearLayout buttonGrid = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrid == null) {
        break missingId;
      }

      id = R.id.dns_dropdown;
      TextView dnsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (dnsDropdown == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_playlist_name;
      TextInputEditText etPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (etPlaylistName == null) {
        break missingId;
      }

      id = R.id.et_server_url;
      TextInputEditText etServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (etServerUrl == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.fl_login;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.fl_refresh_dns;
      FrameLayout flRefreshDns = ViewBindings.findChildViewById(rootView, id);
      if (flRefreshDns == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.ll_default_profile_selection;
      LinearLayout llDefaultProfileSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultProfileSelection == null) {
        break missingId;
      }

      id = R.id.ll_main_data;
      LinearLayout llMainData = ViewBindings.findChildViewById(rootView, id);
      if (llMainData == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.progress_qr;
      ProgressBar progressQr = ViewBindings.findChildViewById(rootView, id);
      if (progressQr == null) {
        break missingId;
      }

      id = R.id.progress_refresh_dns;
      ProgressBar progressRefreshDns = ViewBindings.findChildViewById(rootView, id);
      if (progressRefreshDns == null) {
        break missingId;
      }

      id = R.id.qr_panel;
      LinearLayout qrPanel = ViewBindings.findChildViewById(rootView, id);
      if (qrPanel == null) {
        break missingId;
      }

      id = R.id.row_container;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_playlist_name;
      TextInputLayout tilPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tilPlaylistName == null) {
        break missingId;
      }

      id = R.id.til_server_url;
      TextInputLayout tilServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (tilServerUrl == null) {
        break missingId;
      }

      id = R.id.til_username;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.titleQRLogin;
      AppCompatTextView titleQRLogin = ViewBindings.findChildViewById(rootView, id);
      if (titleQRLogin == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      id = R.id.txtQrInstructions;
      AppCompatTextView txtQrInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtQrInstructions == null) {
        break missingId;
      }

      id = R.id.txt_remember;
      TextView txtRemember = ViewBindings.findChildViewById(rootView, id);
      if (txtRemember == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout. A root of any other view type that
      // passes every lookup still fails here with a ClassCastException.
      return new FragmentDnsCodeLoginBinding((FrameLayout) rootView, appLogo, btnChangeCode,
          btnLogin, btnRefreshDns, btnUserList, btnVpn, buttonGrid, dnsDropdown, etPassword,
          etPlaylistName, etServerUrl, etUserName, flLogin, flRefreshDns, imgQrCode,
          llDefaultProfileSelection, llMainData, progressLogin, progressQr, progressRefreshDns,
          qrPanel, rowContainer, sfLinear, tilPassword, tilPlaylistName, tilServerUrl, tilUsername,
          titleQRLogin, txtLegalMsg, txtQrInstructions, txtRemember, verticalDivider);
    }
    // Converts the failing integer id back to its full resource name, which has the form
    // package:type/entry, so the message names the view; in the earlier example it ends in
    // id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it, and a
    // layout mismatch surfaces at bind time rather than on later use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
