/*
 * Menu screen with two buttons: one opens WelcomeActivity and the other opens IdentyMainActivity,
 * both through lunchActivity.
 */
package com.pelnovan.facecap.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelnovan.facecap.databinding.ActivityMainBinding
import com.pelnovan.facecap.identy.activites.IdentyMainActivity

class MainActivity : AppCompatActivity() {


    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.tvFaceCap.setOnClickListener {
            lunchActivity(WelcomeActivity::class.java)
        }

        binding.tvIdenty.setOnClickListener {
            lunchActivity(IdentyMainActivity::class.java)
        }
    }

    /**
     * Starts the given activity class with an explicit intent built on the application context,
     * with no extras.
     */
    private fun lunchActivity(activity: Class<*>) {
        startActivity(Intent(applicationContext, activity))

    }
}
