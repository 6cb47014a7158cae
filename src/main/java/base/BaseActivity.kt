package base

import androidx.appcompat.app.AppCompatActivity

/** Common base of the account and predictor screens; they use only what AppCompatActivity offers. */
abstract class BaseActivity : AppCompatActivity()
