/*
 * Collects a playlist name, an M3U playlist URL and an optional EPG URL, validates them, and
 * passes them to the activity-scoped PlaylistViewModel to be saved. If newInstance receives a
 * ConnectionInfoModel, the fields are prefilled, the button is relabelled for updating, and that
 * model goes along with the save. Submitting switches the screen into a loading state. The view
 * model's actionEvent then ends that state and either opens the user's playlist and closes the
 * activity, or shows an error toast. The host must be a CustomLoginActivity, because onCreate
 * casts to it.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import unnamed.CommonMethods
import unnamed.LoginNavigator
import unnamed.PlaylistUiEvent
import unnamed.PlaylistViewModel

class M3uPlaylistLoginFragment : Fragment() {

    /**
     * Scoped to the host activity, so the same instance is shared with anything else in that
     * activity that uses it.
     */
    private val viewModel: PlaylistViewModel by activityViewModels()

    private lateinit var playlistNameField: TextInputEditText
    private lateinit var playlistUrlField: TextInputEditText
    private lateinit var epgUrlField: TextInputEditText
    private lateinit var loginButton: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var mainDataLayout: View
    private lateinit var loginActivity: CustomLoginActivity
    /**
     * Null means a new playlist is being added; non-null means an existing one is being edited and
     * is passed on to the save.
     */
    private var connectionInfo: ConnectionInfoModel? = null

    companion object{
        const val CONNECTION_KEY = "connection"
        @JvmStatic
        fun newInstance(connectionInfo: ConnectionInfoModel?): M3uPlaylistLoginFragment {
            val m3uPlaylistLoginFragment = M3uPlaylistLoginFragment()
            val bundle = Bundle()
            // A null connectionInfo can be stored here; onCreate then reads back null and the
            // fragment opens in add mode.
            bundle.putParcelable(CONNECTION_KEY, connectionInfo)
            m3uPlaylistLoginFragment.arguments = bundle
            return m3uPlaylistLoginFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity; toasts, navigation and
        // finish() all go through this reference.
        loginActivity = requireActivity() as CustomLoginActivity
        connectionInfo = arguments?.getParcelable<ConnectionInfoModel>(CONNECTION_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_m3u_playlist_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playlistNameField = view.findViewById<TextInputEditText>(R.id.et_playlist_name)
        CommonMethods.loadImageFromDb(requireContext(), "app_logo", view.findViewById<ImageView>(R.id.app_logo), R.drawable.logo_wide)

        playlistUrlField = view.findViewById<TextInputEditText>(R.id.et_playlist_url)
        epgUrlField = view.findViewById<TextInputEditText>(R.id.et_epg_url)
        loginButton = view.findViewById<TextView>(R.id.btn_login)
        progressBar = view.findViewById<ProgressBar>(R.id.progress_login)
        mainDataLayout = view.findViewById<View>(R.id.ll_main_data)
        // Editing an existing playlist: prefill the fields
        connectionInfo?.let {
            playlistNameField.setText(it.friendly_name)
            playlistUrlField.setText(it.domain_url)
            epgUrlField.setText(it.epg_url)
            loginButton.setText(R.string.update_update)
        }
        loginButton.setOnClickListener { submitPlaylist() }
        playlistNameField.requestFocus()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers its own observer.
        viewModel.actionEvent.observe(
            viewLifecycleOwner,
            Observer { result ->
                observeResult(result)
            }
        )
    }

    /**
     * Hiding the login button while loading stops the user from submitting the same playlist twice
     * before a result arrives.
     */
    private fun setLoading(value: Boolean){
        loginButton.visibility = if(value) View.GONE else View.VISIBLE
        progressBar.visibility = if(value) View.VISIBLE else View.GONE
        mainDataLayout.alpha = if (value) 0.5f else 1.0f
        mainDataLayout.isEnabled = !value
    }

    private fun submitPlaylist(){
        // Trimming first means a whitespace-only entry counts as empty; for example "   " becomes
        // "" and fails the next check.
        val playlistName = playlistNameField.text?.trim().toString()
        val mPlaylistUrl = playlistUrlField.text?.trim().toString()
        val mEpgUrl = epgUrlField.text?.trim().toString()

        if (playlistName.isEmpty() || mPlaylistUrl.isEmpty()) {
            Toast.makeText(loginActivity, R.string.please_fill_all_playlist_details, Toast.LENGTH_SHORT).show()
            return
        }
        if (!Patterns.WEB_URL.matcher(mPlaylistUrl).matches()) {
            Toast.makeText(loginActivity, R.string.str_error_invalid_url, Toast.LENGTH_SHORT).show()
            return
        }
        // The EPG URL is optional: an empty value skips validation and is still passed to the view
        // model as an empty string.
        if (mEpgUrl.isNotEmpty() && !Patterns.WEB_URL.matcher(mEpgUrl).matches()) {
            Toast.makeText(loginActivity, R.string.str_enter_epg_url, Toast.LENGTH_SHORT).show()
            return
        }
        setLoading(true)
        viewModel.savePlaylistFromUrl(mPlaylistUrl, mEpgUrl, playlistName, connectionInfo)
    }

    private fun observeResult(result: PlaylistUiEvent) {
        // Every event clears the loading state first, so after an error the button reappears for a
        // retry.
        setLoading(false)
        when (result) {
            is PlaylistUiEvent.PlaylistLoadedEvent -> {
                LoginNavigator.openUserPlaylist(loginActivity, true)
                // Finishing the login activity removes it from the back stack once the playlist
                // screen is opened.
                loginActivity.finish()
            }
            is PlaylistUiEvent.ErrorMessageRes -> Toast.makeText(loginActivity, result.messageRes, Toast.LENGTH_LONG).show()
        }
    }
}
