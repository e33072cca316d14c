/*
 * String identifiers for requestable kinds; GAID and IS_USER_AGREED are tried against the content
 * provider first.
 */
package com.samsung.android.game.cloudgame.dev.sdk

object Kind {
    // request kinds
    const val GAID = "gaid"
    const val IS_UA = "is_ua"
    const val UTM = "utm"
    const val IS_USER_AGREED = "is_user_agreed"
    const val LOGIN_ACCOUNT_TYPE = "login_account_type"
}
