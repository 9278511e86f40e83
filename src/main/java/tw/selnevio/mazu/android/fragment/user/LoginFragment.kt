/*
 * Runs the Facebook and Google sign-in flows for this screen and turns either result into an
 * account ID that is sent to UserViewModel.postLogin. Pressing a login button records the provider
 * in loginKind and shows a confirmation dialog; only its positive button starts login(). Facebook
 * results arrive through an AccessTokenTracker, while Google results come from CredentialManager
 * and are checked with GoogleIdTokenVerifier on an IO coroutine. observer() then chains a
 * successful login into getUserDetail and either stores the returned detail or opens
 * UserDetailActivity. loginID and loginKind are the state shared across these callbacks.
 */
package tw.selnevio.mazu.android.fragment.user

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.viewModels
import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.debugPrint
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.openActivity
import com.evvitec.baselib.extension.openUrl
import com.evvitec.baselib.extension.showDialogFragment
import com.evvitec.baselib.extension.showSnackbar
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.api.client.googleapis.auth.oauth2.GoogleIdTokenVerifier
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.user.UserDetailActivity
import tw.selnevio.mazu.android.data.other.UserInfoData
import tw.selnevio.mazu.android.data.user.LoginRequest
import tw.selnevio.mazu.android.databinding.FragmentLoginBinding
import tw.selnevio.mazu.android.dialogfragment.user.LoginDialogFragment
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.editUserInfo
import tw.selnevio.mazu.android.viewmodel.UserViewModel

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>(), FacebookCallback<LoginResult> {
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Set just before postLogin, and read again when the login response succeeds, so the detail
     * request uses the same ID that logged in.
     */
    private var loginID = ""
    /**
     * Set by onClick before the dialog is shown; login() and postLogin both branch on it.
     */
    private var loginKind = ""

    // fb login
    private lateinit var loginManager: LoginManager
    /**
     * Passed to both registerCallback and logInWithReadPermissions, so those two calls must use
     * this same instance.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Delivers the Facebook account ID to the backend; onSuccess is not used for that.
     */
    private lateinit var accessTokenTracker: AccessTokenTracker

    // google login
    private lateinit var credentialManager: CredentialManager

    override fun bindViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentLoginBinding = FragmentLoginBinding.inflate(inflater, container, false)

    override fun initView() {
        initFbLogin()
        initGoogleLogin()

        setOnClickListeners(
            binding.btnFbLogin,
            binding.btnGoogleLogin,
        )
    }

    override fun observer() {
        // A login response and a detail response can arrive in the same state, and each one is
        // handled on its own.
        userViewModel.userStateFlow.collectLatestWithLifecycle(this) { userState ->
            userState.loginResponse?.apply {
                when {
                    // result is compared to true, so both null and false fall through to the
                    // message branch.
                    result == true -> {
                        // Only a successful backend login moves on to fetching the user's detail.
                        userViewModel.getUserDetail(loginID)
                    }

                    else -> binding.root.showSnackbar(returnMsg)
                }
            }

            userState.userDetailResponse?.apply {
                when {
                    status == true -> {
                        // Only the first entry of datas is used; it is null when the list is empty
                        // or missing.
                        val userDetail = datas?.getOrNull(0)

                        appUtils.userInfo = UserInfoData(true)

                        // Only the exact value "N" stores the detail in place. Any other value,
                        // including a null userDetail, opens UserDetailActivity with the detail in
                        // the bundle under "userDetail".
                        if (userDetail?.needEdit == "N") {
                            mActivity.editUserInfo { userInfo ->
                                userInfo.userDetail = userDetail
                            }
                        } else {
                            mActivity.openActivity(
                                UserDetailActivity::class.java,
                                bundleOf("userDetail" to userDetail)
                            )
                        }
                    }

                    else -> binding.root.showSnackbar(returnMsg)
                }
            }
        }

        // Loading and API errors come from the view model's shared base state, apart from the
        // login-specific responses above.
        userViewModel.baseStateFlow.collectLatestWithLifecycle(this) { baseState ->
            loadingDialog.toggle(baseState.isLoading)

            if (baseState.isError) {
                binding.root.showSnackbar(getString(com.evvitec.baselib.R.string.api_error))
            }
        }
    }

    override fun getBundle(bundle: Bundle) {
    }

    override fun getData() {
    }

    override fun onClick(view: View?) {
        super.onClick(view)

        when (view) {
            // Both buttons only record the provider and show the dialog; no sign-in starts until
            // the user presses the positive button.
            binding.btnFbLogin -> {
                loginKind = LoginRequest.LOGIN_KIND_FB

                showLoginDialogFragment()
            }

            binding.btnGoogleLogin -> {
                loginKind = LoginRequest.LOGIN_KIND_GOOGLE

                showLoginDialogFragment()
            }
        }
    }

    override fun onDestroyView() {
        // LoginManager comes from getInstance(), so the callback and the token tracker are
        // released here. While the tracker still runs, it would post logins after this view is
        // gone.
        loginManager.unregisterCallback(callbackManager)
        accessTokenTracker.stopTracking()

        super.onDestroyView()
    }

    // region fb login
    private fun initFbLogin() {
        loginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()

        accessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(
                oldAccessToken: AccessToken?,
                currentAccessToken: AccessToken?,
            ) {
                // loginManager.logOut() below clears the current token, which fires this listener
                // again. This early return stops that second call from posting a login.
                if (currentAccessToken.isNullOrEmpty()) return

                // The Facebook session is dropped as soon as its user ID has been read; from then
                // on only the backend session is kept.
                loginManager.logOut()

                loginID = currentAccessToken?.userId.getOrDefault("")

                userViewModel.postLogin(loginID, loginKind) // 使用fb userId呼叫login
            }
        }

        // Lets cancel and error results show a failure message. Success is left to the token
        // tracker.
        loginManager.registerCallback(callbackManager, this)

        accessTokenTracker.startTracking()
    }

    override fun onSuccess(result: LoginResult) {
    }

    override fun onCancel() {
        binding.root.showSnackbar(getString(R.string.login_fail))
    }

    override fun onError(error: FacebookException) {
        debugPrint(error)

        binding.root.showSnackbar(getString(R.string.login_fail))
    }
    // endregion

    // region google login
    private fun initGoogleLogin() {
        credentialManager = CredentialManager.create(mActivity)
    }

    private fun handleGoogleLogin(result: GetCredentialResponse?, exception: GetCredentialException?) {
        when {
            // A no-credential result runs login() again with filterByAuthorizedAccounts set to
            // false. For example, the first request only offers accounts already authorized for
            // this app, and the retry offers every Google account on the device.
            exception?.type == "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> login(false)

            else -> {
                // Only a CustomCredential whose type is the Google ID token type is verified; any
                // other credential shows the failure message.
                if (result?.credential is CustomCredential && result.credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    verifyGoogleIdToken(result.credential.data)
                } else {
                    binding.root.showSnackbar(getString(R.string.login_fail))
                }

                // Runs after every non-retry outcome, success or not. A later request with
                // auto-select enabled then starts without the previous account's sign-in state.
                CoroutineScope(Dispatchers.IO).launch {
                    credentialManager.clearCredentialState(ClearCredentialStateRequest())
                }
            }
        }
    }

    private fun verifyGoogleIdToken(data: Bundle) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The audience is the web client ID that login() also sets as setServerClientId,
                // so only tokens issued for that client pass.
                val verifier = GoogleIdTokenVerifier
                    .Builder(NetHttpTransport(), GsonFactory())
                    .setAudience(listOf(getString(R.string.default_web_client_id)))
                    .build()

                // createFrom throws GoogleIdTokenParsingException for malformed data. verify
                // returns null when the token's signature, audience or expiry checks fail.
                val idToken = verifier.verify(GoogleIdTokenCredential.createFrom(data).idToken)

                // The token's subject is the Google account's stable ID, and it is used as loginID
                // in the same way as the Facebook userId.
                val userId = idToken?.payload?.subject

                if (userId.isNullOrEmpty()) {
                    binding.root.showSnackbar(getString(R.string.login_fail))
                } else {
                    loginID = userId.getOrDefault("")

                    userViewModel.postLogin(loginID, loginKind)
                }
            } catch (exception: GoogleIdTokenParsingException) {
                debugPrint(exception)

                binding.root.showSnackbar(getString(R.string.login_fail))
            }
        }
    }
    // endregion

    private fun showLoginDialogFragment() {
        // The positive button starts login and the neutral button opens the privacy URL. dismiss()
        // runs for every result, including any other button.
        LoginDialogFragment().showDialogFragment(childFragmentManager, "login") { result ->
            when (result) {
                DialogInterface.BUTTON_POSITIVE -> login()

                DialogInterface.BUTTON_NEUTRAL -> mActivity.openUrl(appUtils.initApp?.privacyUrls.getOrDefault(""))
            }

            dismiss()
        }
    }

    /**
     * The default of true asks only for already authorized accounts. handleGoogleLogin calls this
     * with false when no such credential exists.
     */
    private fun login(filterByAuthorizedAccounts: Boolean = true) {
        when (loginKind) {
            // Only the public_profile permission is requested. The outcome reaches
            // registerCallback and the token tracker, not this call.
            LoginRequest.LOGIN_KIND_FB -> loginManager.logInWithReadPermissions(this, callbackManager, listOf("public_profile"))

            LoginRequest.LOGIN_KIND_GOOGLE -> {
                val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(filterByAuthorizedAccounts)
                    .setServerClientId(getString(R.string.default_web_client_id))
                    .setAutoSelectEnabled(true)
                    .build()

                val request: GetCredentialRequest = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()

                // getCredential is a suspend call. Its result and its GetCredentialException are
                // both sent to handleGoogleLogin, which decides whether to retry or verify.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val result = credentialManager.getCredential(mActivity, request)

                        handleGoogleLogin(result, null)
                    } catch (exception: GetCredentialException) {
                        handleGoogleLogin(null, exception)
                    }
                }
            }
        }
    }
}
