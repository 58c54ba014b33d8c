/*
 * Password-recovery screen: the user enters a phone number, requests an SMS code, and submits the
 * code with a new password entered twice. A Timer started in onResume posts a tick message every
 * second to the handler, which decrements the shared times counter and redraws the send-code
 * button as a countdown; sendVerifyCode refuses while times is above zero. Network results from
 * UserDataSource arrive in callbacks that also post messages to the same handler, so toasts and
 * button updates go through updateUI. The optional TITLE extra replaces the default title.
 */
package cn.taltelor.haoyi.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.UserDataSource;
import cn.taltelor.haoyi.commons.StringUtils;
import cn.taltelor.haoyi.commons.data.CommonResponse;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class FindPasswordActivity extends BaseActivity implements TextWatcher {

    public static final String EXTRA_TITLE = "TITLE";

    /**
     * Seconds the send-code button stays locked after a request; one second is counted off per
     * timer tick.
     */
    private static final int DEFAULT_MAX_SEND_INTERVAL = 50;

    /**
     * 更新发送验证码
     */
    private static final int WHAT_UPDATE_SEND_CODE_BUTTON = 1;

    private static final int WHAT_TOAST = 2;

    private static final int WHAT_SUCCESS = 3;

    private static final int WHAT_FAILED = 4;

    /**
     * 定时器
     */
    private Timer timer;

    /**
     * 距离可以重发验证码的剩余秒数
     */
    private int times;

    private TextView commitButton;

    private TextView getValidateCodeTextView;

    private EditText phoneEditText;

    private EditText validateCodeEditText;

    private EditText newPasswordEditText;

    private EditText newPasswordAgainEditText;

    private ProgressBar loading;

    private ImageView passwordShowImageView;

    private ImageView passwordAgainShowImageView;

    /**
     * Built in a field initializer, so messages are handled on the thread that created the
     * activity, the main thread; every message is passed to updateUI and reported handled.
     */
    Handler handler = new Handler(msg -> {
        updateUI(msg);
        return true;
    });

    private UserDataSource dataSource = new UserDataSource();

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // A caller can pass EXTRA_TITLE to reuse this screen under a different heading; without it
        // the find-password string is shown.
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.find_back_psw));
        }
        phoneEditText = findViewById(R.id.et_phone);
        validateCodeEditText = findViewById(R.id.et_verify);
        newPasswordEditText = findViewById(R.id.et_psw);
        newPasswordAgainEditText = findViewById(R.id.et_psw_again);
        getValidateCodeTextView = findViewById(R.id.tv_get_verify);
        commitButton = findViewById(R.id.tv_commit);
        loading = findViewById(R.id.loading);
        passwordShowImageView = findViewById(R.id.iv_new_psw_switch);
        passwordAgainShowImageView = findViewById(R.id.iv_confirm_psw_switch);
        phoneEditText.addTextChangedListener(this);
        validateCodeEditText.addTextChangedListener(this);
        newPasswordEditText.addTextChangedListener(this);
        newPasswordAgainEditText.addTextChangedListener(this);
        // Each eye icon toggles its selected state; selected shows the password in plain text,
        // unselected masks it again.
        passwordShowImageView.setOnClickListener(v -> {
            passwordShowImageView.setSelected(!passwordShowImageView.isSelected());
            newPasswordEditText.setTransformationMethod(passwordShowImageView.isSelected()
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        });
        passwordAgainShowImageView.setOnClickListener(v -> {
            passwordAgainShowImageView.setSelected(!passwordAgainShowImageView.isSelected());
            newPasswordAgainEditText.setTransformationMethod(passwordAgainShowImageView.isSelected()
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        });
        commitButton.setOnClickListener(v -> {
            // The request is sent only after the local checks pass; otherwise a toast asks for
            // correct input and nothing is sent.
            if (verifyParameter()) {
                dataSource.updatePassword(
                        phoneEditText.getText().toString(),
                        validateCodeEditText.getText().toString(),
                        newPasswordEditText.getText().toString(),
                        newPasswordAgainEditText.getText().toString(),
                        new HttpRequestUtils.HttpCallback<CommonResponse>() {

                            @Override
                            public void onFailure(Call call, Exception e) {
                                super.onFailure(call, e);
                                // Callbacks post to the handler rather than touching views
                                // directly, so the toast is shown through updateUI.
                                handler.sendMessage(handler.obtainMessage(WHAT_TOAST, "提交失败"));
                            }

                            @Override
                            public void onResponse(Call call, CommonResponse commonResponse) {
                                super.onResponse(call, commonResponse);
                                //修改成功
                                handler.sendMessage(handler.obtainMessage(WHAT_TOAST, "提交成功"));
                                finish();
                            }
                        });
            } else {
                Toast.makeText(this, "请填写正确的信息", Toast.LENGTH_LONG).show();
            }
        });

        getValidateCodeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any earlier timer is cancelled first so repeated resumes never leave two timers running,
        // which would make the countdown drop two seconds per second.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // First tick after one second, then once a second; each tick only posts a message, and the
        // countdown itself happens in updateSendCodeButton.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // 修改验证码发送按钮
                handler.sendMessage(handler.obtainMessage(WHAT_UPDATE_SEND_CODE_BUTTON));
            }
        }, 1000L, 1000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so no more messages are posted once the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 验证信息是否合法
     */
    private boolean verifyParameter() {
        // Phone and code must be non-blank, and the new password must be at least 6 characters and
        // identical to the repeated one; for example "abc12" fails on length even if both fields
        // match.
        if (StringUtils.isBlank(phoneEditText.getText().toString()) ||
                StringUtils.isBlank(validateCodeEditText.getText().toString()) ||
                newPasswordEditText.getText().toString().length() < 6 ||
                !(newPasswordEditText.getText().toString().equals(newPasswordAgainEditText.getText().toString()))) {
            return false;
        }
        return true;
    }

    private void updateUI(Message msg) {
        switch (msg.what) {
            case WHAT_UPDATE_SEND_CODE_BUTTON:
                updateSendCodeButton();
                break;
            case WHAT_TOAST:
                Toast.makeText(this, String.valueOf(msg.obj), Toast.LENGTH_LONG).show();
                break;
            // Returns RESULT_OK to the caller and closes the screen.
            case WHAT_SUCCESS:
                setResult(RESULT_OK);
                finish();
                break;
            case WHAT_FAILED:
                loading.setVisibility(View.GONE);
                break;
        }
    }

    private void sendVerifyCode() {
        // Ignores taps while a countdown is running, so only one code request is made per
        // 50-second window.
        if (times > 0) {
            return;
        }

        String phone = phoneEditText.getText().toString();
        // An empty number gets its own message before the format check by
        // StringUtils.isPhoneNumber.
        if (phone.length() == 0) {
            Toast.makeText(FindPasswordActivity.this, "必须输入手机号码", Toast.LENGTH_LONG).show();
            return;
        }

        if (!StringUtils.isPhoneNumber(phone)) {
            Toast.makeText(FindPasswordActivity.this, "请输入有效的手机号码", Toast.LENGTH_LONG).show();
            return;
        }

        // The lock is set before the request goes out, so a second tap during the call is also
        // ignored.
        times = DEFAULT_MAX_SEND_INTERVAL;
        dataSource.sendCode(phone, new HttpRequestUtils.HttpCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the lock is lifted at once and the button is redrawn immediately
                // instead of waiting for the next tick.
                times = 0;
                handler.sendMessage(handler.obtainMessage(WHAT_UPDATE_SEND_CODE_BUTTON));
                handler.sendMessage(handler.obtainMessage(WHAT_TOAST, "验证码发送失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                // 发送成功
                handler.sendMessage(handler.obtainMessage(WHAT_TOAST, "验证码发送成功，请等待接收短信"));
            }
        });
    }

    private void updateSendCodeButton() {
        TextView sendButton = findViewById(R.id.tv_get_verify);
        if (sendButton == null) return;
        if (times > 0) {
            // Shows the current value, then decrements: starting from 50, ticks show 50, 49 and so
            // on down to 1, and the 51st tick, with times at 0, restores the default label.
            sendButton.setText(times-- + "后可以重发验证码");
        } else {
            sendButton.setText(R.string.prompt_send_verify_code);
        }
    }

}
