package tv.quasalia.util

import android.content.Context

/** getRegionalBlock in the argument form (MyPageMedalFragment: `getRegionalBlock(context)`). */
fun getRegionalBlock(context: Context): Boolean = context.getRegionalBlock()
