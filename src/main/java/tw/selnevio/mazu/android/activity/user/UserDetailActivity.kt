/*
 * Edits the signed-in user's contact details and address, then saves them to the server and on the
 * device. getBundle takes the passed UserDetailResponse, and initView puts its values into the
 * form. getData asks for the city list, and observer stores the cities and towns as they arrive.
 * onClick runs the city and town pickers and checks the form before sending it. When the server
 * accepts the data, the result handler sets needEdit to "N", updates appUtils.userInfo, writes it
 * as JSON to the DataStore under USER_INFO and closes the screen.
 */
package tw.selnevio.mazu.android.activity.user

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.datastore.preferences.core.edit
import com.evvitec.baselib.extension.*
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.user.AreaResponse
import tw.selnevio.mazu.android.data.user.CityResponse
import tw.selnevio.mazu.android.data.user.UserDetailResponse
import tw.selnevio.mazu.android.databinding.ActivityUserDetailBinding
import tw.selnevio.mazu.android.extension.USER_INFO
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.createCorner5Dp
import tw.selnevio.mazu.android.extension.dataStore
import tw.selnevio.mazu.android.viewmodel.UserViewModel

@AndroidEntryPoint
class UserDetailActivity : Hilt_UserDetailActivity<ActivityUserDetailBinding>() {
    private val userViewModel: UserViewModel by viewModels()
    /**
     * The one working copy of the user's data: pickers and the send button change it in place, and
     * the success handler saves this same object.
     */
    private var userDetail: UserDetailResponse? = null
    /**
     * Source for the city picker; a picked index is read back from this list, so it must be the
     * list the picker labels were built from.
     */
    private var cityList: List<CityResponse>? = null
    /**
     * Source for the town picker; it holds the towns of the last city requested through getArea.
     */
    private var areaList: List<AreaResponse>? = null

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityUserDetailBinding {
        return ActivityUserDetailBinding.inflate(inflater)
    }

    override fun getBundle(bundle: Bundle) {
        userDetail = BundleCompat.getParcelable(bundle, "userDetail", UserDetailResponse::class.java)
    }

    override fun initView() {
        // With no "userDetail" in the bundle, an empty response is used, so the later ?. writes
        // always have an object to change.
        userDetail = userDetail ?: UserDetailResponse()
        binding.toolbar.init(mActivity)
        binding.tvCity.setClipBackground(mActivity.createCorner5Dp {
            fillColor = ColorStateList.valueOf(Color.WHITE)
        })
        binding.tvArea.setClipBackground(mActivity.createCorner5Dp {
            fillColor = ColorStateList.valueOf(Color.WHITE)
        })
        userDetail?.let {
            binding.etName.setText(it.name)
            binding.etEmail.setText(it.email)
            binding.etPhone.setText(it.mobile)
            binding.etTel.setText(it.tel)
            binding.tvCity.setText(it.cityName)
            binding.tvArea.setText(it.townName)
            binding.etAddress.setText(it.addr)
        }

        setOnClickListeners(
            binding.tvCity,
            binding.tvArea,
            binding.btnSend
        )
    }

    /**
     * The cities are only requested while none are loaded, so a repeat call does not load them
     * again.
     */
    override fun getData() {
        //1、取得縣市
        if (cityList.isNullOrEmpty()) userViewModel.getCity()
    }

    override fun observer() {
        //2、監聽各資訊
        userViewModel.userStateFlow.collectLatestWithLifecycle(this) {
            // A status of false or null shows the server's message; only true leads to the notice
            // and the save.
            it.response?.let { response ->
                if (response.status != true) binding.root.showSnackbar(response.returnMsg)
                else {
                    showNotice("userDetail", response.returnMsg) {
                        // The saved copy marks the details as no longer needing edits before it
                        // replaces the detail inside appUtils.userInfo.
                        this.userDetail?.needEdit = "N"
                        appUtils.userInfo = appUtils.userInfo?.copy(userDetail = this.userDetail)
                        //保存User資料
                        CoroutineScope(Dispatchers.IO).launch {
                            dataStore.edit { it[USER_INFO] = Gson().toJson(appUtils.userInfo) }
                            // finish runs only after the DataStore edit has finished writing.
                            finish()
                        }
                    }
                }
            }
        }
        userViewModel.cityAndAreaStateFlow.collectLatestWithLifecycle(this) {
            // Each emission can carry a city result, a town result or both, so each is handled on
            // its own.
            it.cityResponse?.let { result ->
                cityList = result.datas
                // A saved city's towns are loaded too, so its town picker opens without picking
                // the city again.
                if (areaList == null && !userDetail?.city.isNullOrEmpty()) userViewModel.getArea(userDetail?.city.getOrDefault(""))
            }
            it.areaResponse?.let { result -> areaList = result.datas }
        }
        userViewModel.baseStateFlow.collectLatestWithLifecycle(this) {
            // Every loading change shows or hides the dialog, and any error shows the general API
            // error message.
            loadingDialog.toggle(it.isLoading)
            if (it.isError) binding.root.showSnackbar(getString(com.evvitec.baselib.R.string.api_error))
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvCity -> {
                // Labels are the city names, with null names shown as "", in list order. Picking
                // the third label reads cityList[2], so its cityId becomes city.
                showPicker("city", cityList?.listBy { c -> c.city.getOrDefault("") }?.toTypedArray(), getString(R.string.city)) { index, data ->
                    userDetail?.city = cityList?.getOrNull(index)?.cityId?.toString()
                    userDetail?.cityName = data
                    // The town, its name and the zip belonged to the old city, so they are cleared
                    // before the new city's towns are requested.
                    userDetail?.town = null
                    userDetail?.townName = null
                    userDetail?.zip = null
                    binding.tvCity.setText(userDetail?.cityName)
                    binding.tvArea.setText(null)
                    userViewModel.getArea(userDetail?.city.getOrDefault(""))
                }
            }
            binding.tvArea -> {
                // Towns can only be chosen once a city is set, because the town list depends on
                // it.
                if (userDetail?.city.isNullOrEmpty()) {
                    binding.root.showSnackbar(getString(R.string.select_city))
                    return
                }
                showPicker("area", areaList?.listBy { a -> a.town.getOrDefault("") }?.toTypedArray(), getString(R.string.area)) { index, data ->
                    val area = areaList?.getOrNull(index)
                    userDetail?.town = area?.townId?.toString()
                    userDetail?.townName = data
                    // The zip code is never typed; it comes only from the picked town, so each
                    // town choice replaces it.
                    userDetail?.zip = area?.zipCode
                    binding.tvArea.setText(userDetail?.townName)
                }
            }
            binding.btnSend -> {
                // The fields are copied into userDetail before the checks, so edits stay in the
                // object even when a check fails.
                userDetail?.name = binding.etName.text?.toString()
                userDetail?.email = binding.etEmail.text?.toString()
                userDetail?.mobile = binding.etPhone.text?.toString()
                userDetail?.tel = binding.etTel.text?.toString()
                userDetail?.addr = binding.etAddress.text?.toString()
                when {
                    // The checks run in order and the first one that fails shows its message. An
                    // empty email becomes "", which fails EMAIL_ADDRESS, so an email is required.
                    // Only when all checks pass are the fields posted.
                    userDetail?.name.isNullOrEmpty(userDetail?.mobile) -> binding.root.showSnackbar(getString(com.evvitec.baselib.R.string.input_empty))
                    !Patterns.EMAIL_ADDRESS.matcher(userDetail?.email.getOrDefault("")).matches() -> binding.root.showSnackbar(getString(R.string.input_email_error))
                    userDetail?.city.isNullOrEmpty(userDetail?.town, userDetail?.addr) -> binding.root.showSnackbar(getString(R.string.input_address_error))
                    else -> userViewModel.postUserDetail(userDetail?.fbUserID, userDetail?.name, userDetail?.email, userDetail?.mobile, userDetail?.tel, userDetail?.zip, userDetail?.city, userDetail?.town, userDetail?.addr)
                }
            }
        }
    }
}
