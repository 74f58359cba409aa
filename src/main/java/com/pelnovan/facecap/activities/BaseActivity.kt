package com.pelnovan.facecap.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens that draw their own toolbar (generic_toolbar); the theme has no action bar.
 */
open class BaseActivity : AppCompatActivity()
