/*
 * Shows a bottom-sheet dialog where the user confirms the phone number bound to the account by
 * entering a verification code. Tapping the send label calls onSendCode with the full phone number
 * and starts a 60-second countdown that blocks repeat sends. Typing a code of up to six
 * characters, with the agreement box checked, enables the login button, which hands the code to
 * onLogin. All input state is remembered inside the composable, so it resets whenever the dialog
 * leaves composition. Taps outside the sheet call onDismiss, while taps on the sheet itself are
 * absorbed.
 */
package com.quaviza.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.quaviza.activity.BaseWebActivity
import com.velviria.R
import kotlinx.coroutines.delay

/**
 * The caller decides whether this dialog is shown: neither onDismiss nor onLogin removes it here,
 * so the caller must stop composing it when it should close.
 */
@Composable
fun SafeLoginDialog(
    phone: String,
    onSendCode: (String) -> Unit,
    onLogin: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Holds the typed code. Only its length is limited, to six characters; the numeric keyboard
    // type is a hint to the input method, not a filter on the text.
    var code by remember { mutableStateOf("") }
    // Seconds left before another code can be requested. Zero means idle, and only at zero is the
    // send label clickable.
    var countdown by remember { mutableIntStateOf(0) }
    // Starts checked, so the login button becomes enabled as soon as any code is typed.
    var agreed by remember { mutableStateOf(true) }
    // Set on the first send and never cleared, so once the countdown ends the label offers a
    // resend instead of a first request.
    var canResend by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on countdown, so each decrement cancels this effect and relaunches it. That forms a
    // one-second chain, for example 60 to 59 down to 0, where the guard stops it. Leaving
    // composition cancels the pending delay.
    LaunchedEffect(countdown) {
        if (countdown > 0) {
            delay(1000)
            countdown--
        }
    }

    // Masks the middle of the number, so "13812345678" becomes "138****5678". With exactly seven
    // characters the two kept parts meet, so "1234567" becomes "123****4567". Numbers shorter than
    // seven characters are shown unmasked.
    val displayPhone = if (phone.length >= 7) {
        phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
    } else {
        phone
    }

    // usePlatformDefaultWidth = false lets the content below fill the whole window instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        // Full-window backdrop. Any tap on it dismisses the dialog, and BottomCenter pins the
        // sheet to the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x66000000))
                .clickable { onDismiss() },
            contentAlignment = Alignment.BottomCenter,
        ) {
            // imePadding comes after the inner padding, so the sheet grows to lift its content
            // above the soft keyboard. The empty clickable absorbs taps so they do not fall
            // through to the backdrop's dismiss handler.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(colorResource(R.color.skin_background_inner))
                    .padding(horizontal = 30.dp, vertical = 24.dp)
                    .imePadding()
                    .clickable { /* consume click */ },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "手机号码验证",
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "为保障您的账号安全，请验证手机号",
                    color = colorResource(R.color.red_neutral),
                    fontSize = 14.sp,
                )

                Spacer(modifier = Modifier.height(20.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "该账号绑定的手机号码为",
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 14.sp,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = displayPhone,
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(colorResource(R.color.skin_background_outer))
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An edit that would make the text longer than six characters is rejected
                    // whole. Pasting seven characters therefore leaves the old value unchanged
                    // rather than cutting the paste to six.
                    BasicTextField(
                        value = code,
                        onValueChange = { if (it.length <= 6) code = it },
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(
                            color = colorResource(R.color.skin_text_color_1),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        cursorBrush = SolidColor(colorResource(R.color.blue_neutral)),
                        decorationBox = { innerTextField ->
                            Box(contentAlignment = Alignment.TopStart) {
                                // The placeholder is drawn in the same Box as the field, only
                                // while the code is empty, so it disappears on the first
                                // keystroke.
                                if (code.isEmpty()) {
                                    Text(
                                        text = "请输入验证码",
                                        color = Color(0xFF9CA4AB),
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.SemiBold,
                                    )
                                }
                                innerTextField()
                            }
                        },
                    )
                    // Countdown takes priority over canResend, so while seconds remain the label
                    // shows the remaining time even after a send.
                    val displayText = when {
                        countdown > 0 -> "${countdown}s后重新获取"
                        canResend -> "重新获取"
                        else -> "获取验证码"
                    }

                    // Only true when the countdown is idle. Disabling the clickable during the
                    // countdown is what prevents repeated onSendCode calls.
                    val enabled = countdown == 0
                    Text(
                        text = displayText,
                        modifier = Modifier
                            .clickable(enabled = enabled) {
                                // Setting countdown to 60 changes the LaunchedEffect key, which
                                // starts the ticking. canResend is set at the same time, so the
                                // resend wording appears once the timer reaches zero. onSendCode
                                // receives the unmasked phone number.
                                countdown = 60
                                canResend = true
                                onSendCode(phone)
                            }
                            .padding(start = 8.dp),
                        color = colorResource(if (countdown > 0) R.color.skin_text_color_common else R.color.blue_neutral),
                        fontSize = 16.sp,
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Requires only a non-empty code, not exactly six characters. Unchecking the
                // agreement disables the button again even if a code is present.
                val loginEnabled = code.isNotEmpty() && agreed
                // Each enabled tap calls onLogin with the current code. Nothing here clears the
                // field or guards against a second tap before the caller reacts.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (loginEnabled) colorResource(R.color.blue_neutral) else Color(0x800080FF))
                        .clickable(enabled = loginEnabled) { onLogin(code) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "登录",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 30dp tap target that flips agreed. The checkbox image and the login
                    // button's enabled state both update on the next recomposition.
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clickable { agreed = !agreed },
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(
                                if (agreed) R.drawable.ic_agreement_checked else R.drawable.ic_agreement_uncheck
                            ),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    Spacer(modifier = Modifier.width(4.dp))

                    Text(
                        text = "登录表示同意",
                        color = Color(0xFF5E676E),
                        fontSize = 12.sp,
                    )
                    // Opens the user agreement page through BaseWebActivity, using the Context
                    // captured from LocalContext during composition.
                    Text(
                        text = "《用户协议》",
                        modifier = Modifier
                            .clickable {
                                BaseWebActivity.launch(context, "https://m.dictapp.example/about/agreement.html")
                            },
                        color = Color(0xFF0080FF),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = "和",
                        color = Color(0xFF5E676E),
                        fontSize = 12.sp,
                    )
                    // Opens the privacy policy page the same way as the user agreement link above.
                    Text(
                        text = "《隐私协议》",
                        modifier = Modifier
                            .clickable {
                                BaseWebActivity.launch(context, "https://m.dictapp.example/about/secret.html")
                            },
                        color = Color(0xFF0080FF),
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
