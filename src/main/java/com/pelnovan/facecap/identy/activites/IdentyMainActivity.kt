/*
 * Lets a user enter a mobile number and then opens either the enroll screen or the verify screen
 * for that number. Both buttons go through initProcess, which stores the typed number and
 * validates it before any network call. Only after the token call yields a non-null model are the
 * registered fingers fetched. A status of 400 or more shows the returned message. Any other status
 * opens the enroll or verify screen, carrying the phone and the result list.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelnovan.facecap.activities.BaseActivity
import com.pelnovan.facecap.databinding.ActivityIdentyMainBinding
import com.pelnovan.facecap.network.AuthTokenAPI
import com.pelnovan.facecap.network.IdentyNetwork
import com.pelnovan.facecap.utilis.Visible
import com.pelnovan.facecap.utilis.getPermissions

class IdentyMainActivity : BaseActivity() {

    private lateinit var binding: ActivityIdentyMainBinding
    /**
     * Overwritten from the text field on every button press before validation reads it.
     */
    var phoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentyMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnEnroll.setOnClickListener {
            initProcess(true)
        }

        binding.btnVerify.setOnClickListener {
            initProcess(false)
        }

        // Runs after the click listeners are set.
        getPermissions(this)

    }

    fun showMsg(str : String){
        Visible(binding.Msg)
        binding.Msg.text = str
    }

    private fun initProcess(isEnroll : Boolean) {
        phoneNumber = binding.editTextMobile.text.toString()
        if (validData()) {
            getDataByMobile(isEnroll,phoneNumber)
        }
    }

    private fun getDataByMobile(isEnroll:Boolean, mobile : String) {
        // If the token call returns a null model, nothing further happens and no message is shown.
        AuthTokenAPI().callAPI(this@IdentyMainActivity) { model, code ->
            model?.let {
                IdentyNetwork.getRegisteredFingers(
                    this@IdentyMainActivity,
                    mobile
                ) { data, code ->
                   if (code >= 400){
                       showMsg(data.message.toString())
                   }else {
                       if (isEnroll)
                       {
                           var go = Intent(this, AddFingersActivity::class.java)
                           go.putExtra("PHONE", binding.editTextMobile.text.toString())
                           // The target activity reads this list under the key "RegFngTempResult".
                           go.putParcelableArrayListExtra("RegFngTempResult", ArrayList(data.result))
                           startActivity(go)
                       }else{
                           var go = Intent(this, VerifyFingersActivity::class.java)
                           go.putExtra("PHONE", binding.editTextMobile.text.toString())
                           go.putParcelableArrayListExtra("RegFngTempResult", ArrayList(data.result))
                           startActivity(go)
                       }
                   }
                }
            }
        }
    }

    /**
     * Returns false only when the number is empty, for example "", which also sets the field
     * error. Any non-empty text passes.
     */
    private fun validData(): Boolean {
        binding.editTextMobile.error = null
        var cancel = false
        if (TextUtils.isEmpty(phoneNumber)) {
            binding.editTextMobile.error = "Mobile number is required."
            cancel = true
        }

        if (cancel) {
            return false
        } else {
            return true
        }
    }

}
