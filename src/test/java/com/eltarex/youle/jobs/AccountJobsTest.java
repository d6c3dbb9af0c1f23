/*
 * Walks through the account screens end to end against a server the tests can read back: phone, QQ
 * and WeChat login, the mine tab, profile edits, logout, avatar upload, phone and QQ binding and
 * the agreement page. enterCode requests a code and sends the one the server holds. profile waits
 * until MineActivity has filled its phone-bind row. next turns a recorded startActivityForResult
 * into a running activity. Most checks compare what a screen shows with the user the server
 * stores, read back through serverUser.
 */
package com.eltarex.youle.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.MainActivity;
import com.eltarex.youle.activity.BindActivity;
import com.eltarex.youle.activity.GenderActivity;
import com.eltarex.youle.activity.LoginActivity;
import com.eltarex.youle.activity.MineActivity;
import com.eltarex.youle.activity.PhoneLoginActivity;
import com.eltarex.youle.activity.ProtocolActivity;
import com.eltarex.youle.activity.UserNameActivity;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.UserUtil;
import com.google.gson.JsonObject;
import com.nq.nh.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

public class AccountJobsTest extends AppTestBase {

    /** The user as the stand-in server holds it now. */
    static JsonObject serverUser(String id) throws Exception {
        // Reads the user through the personalInfo call with type userInfo and returns its "user"
        // object.
        return apiCall("personalInfo", "{\"type\":\"userInfo\",\"userid\":\"" + id + "\"}").getAsJsonObject("user");
    }

    /** Gets a code for the number and sends it from the phone login (or bind) screen. */
    static void enterCode(PhoneLoginActivity a, String phone) throws Exception {
        ((EditText) a.findViewById(R.id.phone_et)).setText(phone);
        click(a, R.id.countdowntimer);
        // The countdown button turning disabled marks that the code request went out.
        waitUntil(() -> !a.findViewById(R.id.countdowntimer).isEnabled());
        ((EditText) a.findViewById(R.id.code_et)).setText(server.smsCode(phone));
        click(a, R.id.next_btn);
        // The screen finishing marks the login or bind as done.
        waitUntil(a::isFinishing);
    }

    static void loginByPhone(String phone) throws Exception {
        enterCode(Robolectric.buildActivity(PhoneLoginActivity.class).setup().get(), phone);
    }

    static ActivityController<MineActivity> profile() throws Exception {
        ActivityController<MineActivity> c = Robolectric.buildActivity(MineActivity.class).setup();
        // Waits for the phone-bind row to get text, the sign used here that the profile has
        // loaded.
        waitUntil(() -> text(c.get(), R.id.tv_phone_bind).length() > 0);
        return c;
    }

    static View mineTab(MainActivity main) {
        tab(main, 3);
        // The mine tab is the top-level fragment tagged "3".
        return main.getSupportFragmentManager().findFragmentByTag("3").getView();
    }

    /** Starts the screen the activity asked for, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Robolectric records startActivityForResult without running it; the intent is checked for
        // the expected class and then built into that activity.
        IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next.intent).setup().get();
    }

    static BufferedImage image(int rgb) {
        // A 30x20 image in one colour, so any pixel of the scaled result keeps it.
        BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 20; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }

    /** The centre pixel of the loaded picture in the profile's avatar view. */
    static int headerColor(MineActivity mine) {
        // The avatar is drawn into a 40x40 bitmap and pixel (20, 20) is read; layer 1 of a
        // TransitionDrawable is the loaded image. A red source, 0xFF0000, reads back as 0xFFFF0000
        // with full alpha.
        Drawable d = ((ImageView) mine.findViewById(R.id.iv_header)).getDrawable();
        if (d instanceof TransitionDrawable) {
            d = ((TransitionDrawable) d).getDrawable(1);
        }
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 40, 40);
        d.draw(new Canvas(b));
        return b.getPixel(20, 20);
    }

    @Test
    public void phoneLoginChecksNumberAndCodeThenStoresTheUser() throws Exception {
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // An empty number and the 11-digit 12345678901 are both refused with the same toast.
        for (String wrong : new String[]{"", "12345678901"}) {
            ((EditText) a.findViewById(R.id.phone_et)).setText(wrong);
            click(a, R.id.countdowntimer);
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) a.findViewById(R.id.phone_et)).setText("13800120001");
        click(a, R.id.countdowntimer);
        waitUntil(() -> !a.findViewById(R.id.countdowntimer).isEnabled());
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        EditText code = a.findViewById(R.id.code_et);
        // "123" is refused by the screen itself, while "0000" needs the server's answer, hence the
        // wait before checking that no one is logged in.
        code.setText("123");
        click(a, R.id.next_btn);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        code.setText("0000");
        click(a, R.id.next_btn);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtil.isLoggedIn());
        code.setText(server.smsCode("13800120001"));
        click(a, R.id.next_btn);
        waitUntil(a::isFinishing);
        // 101 is the result code the login screens finish with on success.
        assertEquals(101, shadowOf(a).getResultCode());
        assertTrue(UserUtil.isLoggedIn());
        assertEquals("13800120001", serverUser(SharedPrefsUtil.getUserId()).get("phoneNumber").getAsString());
        // the device log names each request, but holds no body: no number, code or user
        List<ShadowLog.LogItem> requests = ShadowLog.getLogsForTag("OkHttp");
        assertTrue(requests.stream().anyMatch(l -> l.msg.contains("youleLogin.jhtml")));
        assertTrue(requests.stream().noneMatch(l -> l.msg.contains("data=") || l.msg.contains("13800120001")));
    }

    @Test
    public void qqAndWechatLoginAndThePhoneButton() throws Exception {
        // Each round clears the login first, so both the QQ and the WeChat flow create and store a
        // user of their own.
        for (int button : new int[]{R.id.qq_login, R.id.wx_login}) {
            SharedPrefsUtil.clearLogin();
            LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(a, button);
            waitUntil(a::isFinishing);
            assertEquals(101, shadowOf(a).getResultCode());
            assertTrue(UserUtil.isLoggedIn());
            JsonObject user = serverUser(SharedPrefsUtil.getUserId());
            // The server marks the matching bind flag, bindQQ or bindWeixin, as "1".
            assertEquals("1", user.get(button == R.id.qq_login ? "bindQQ" : "bindWeixin").getAsString());
        }
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.phone_login);
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        // The phone button starts PhoneLoginActivity for a result, with type "login".
        assertEquals("login", next.intent.getStringExtra("type"));
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, next.intent).setup().get();
        enterCode(phone, "13800120002");
        // LoginActivity stays open until the phone screen's result reaches it, then finishes.
        assertFalse(a.isFinishing());
        shadowOf(a).receiveResult(next.intent, shadowOf(phone).getResultCode(), null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void mineTabShowsPromptLoggedOutAndTheUsersInfoLoggedIn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = mineTab(controller.get());
        assertTrue(mine.findViewById(R.id.login_layout).isShown());
        assertFalse(mine.findViewById(R.id.header_layout).isShown());
        // While logged out, the header is hidden and the fans count shows 0.
        assertEquals("0", text(mine, R.id.funs_count));
        mine.findViewById(R.id.login_layout).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), nextActivity());

        // Waits for the app's activation flag before switching to the logged-in user.
        waitUntil(() -> SharedPrefsUtil.getBoolean2("spInfo", "activate"));
        loggedInAs("a4");
        // Taking the activity through stop and restart makes the tab show the new login.
        controller.pause().stop().restart().resume();
        View me = mine;
        waitUntil(() -> "晴天娃娃".equals(text(me, R.id.tv_name)));
        JsonObject user = serverUser("a4");
        assertTrue(me.findViewById(R.id.header_layout).isShown());
        assertEquals("上海", text(me, R.id.tv_location));
        // The fans, follow and like counts must match the server's stored user.
        assertEquals(user.get("fansCnt").getAsString(), text(me, R.id.funs_count));
        assertEquals(user.get("attentionCnt").getAsString(), text(me, R.id.focus_count));
        assertEquals(user.get("greatCnt").getAsString(), text(me, R.id.great_count));
        // The tab asks for a4's list through personalInfo with collectList.
        waitUntil(() -> asked("personalInfo", "collectList", "\"authorId\":\"a4\""));
        int comments = server.received("commentList").size();
        clickText(me.findViewById(R.id.magic_indicator), "评论");
        // Each tap on the comments tab, including a repeat on the same tab, sends one more
        // commentList request.
        waitUntil(() -> server.received("commentList").size() == comments + 1);
        assertTrue(asked("commentList", "\"queryUserId\":\"a4\""));
        clickText(me.findViewById(R.id.magic_indicator), "评论");
        waitUntil(() -> server.received("commentList").size() == comments + 2);
    }

    @Test
    public void profileEditsNicknameAndGender() throws Exception {
        loginByPhone("13800120003");
        ActivityController<MineActivity> c = profile();
        MineActivity mine = c.get();
        // A phone login gets the default nickname ending in the number's last four digits, 0003
        // here.
        assertEquals("有乐用户0003", text(mine, R.id.tv_name));
        assertEquals("请选择", text(mine, R.id.tv_gender));

        click(mine, R.id.name_lsyout);
        UserNameActivity name = next(mine, UserNameActivity.class);
        EditText input = name.findViewById(R.id.name_et);
        // An empty name and a name such as "a!" are refused with toasts before anything is saved.
        input.setText("");
        click(name, R.id.tv_save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        input.setText("a!");
        click(name, R.id.tv_save);
        assertEquals("请输入2-20位正确的昵称", ShadowToast.getTextOfLatestToast());
        input.setText("新名字");
        // Leaving with an unsaved name asks whether to save it; confirming saves it and finishes
        // with 101.
        click(name, R.id.btn_back);
        assertEquals("需要将您的用户名保存为'新名字'么？", confirm());
        waitUntil(name::isFinishing);
        assertEquals(101, shadowOf(name).getResultCode());
        // Pausing and resuming makes the profile show the saved name.
        c.pause().resume();
        waitUntil(() -> "新名字".equals(text(mine, R.id.tv_name)));

        click(mine, R.id.gender_layout);
        GenderActivity gender = next(mine, GenderActivity.class);
        click(gender, R.id.tv_save);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        ListView list = gender.findViewById(R.id.listview);
        // Picks the list's second row, which then shows as 女.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        click(gender, R.id.tv_save);
        waitUntil(gender::isFinishing);
        c.pause().resume();
        waitUntil(() -> "女".equals(text(mine, R.id.tv_gender)));
        assertEquals("新名字", serverUser(SharedPrefsUtil.getUserId()).get("nickName").getAsString());

        // an account the server no longer has: each refusal is shown and its screen stays open
        loggedInAs("gone-0003");
        // For the unknown account, the profile's gender goes back to the unselected text.
        c.pause().resume();
        waitUntil(() -> "请选择".equals(text(mine, R.id.tv_gender)));
        click(mine, R.id.name_lsyout);
        UserNameActivity refusedName = next(mine, UserNameActivity.class);
        ((EditText) refusedName.findViewById(R.id.name_et)).setText("再改一次");
        assertRefused(refusedName, R.id.tv_save);
        click(mine, R.id.gender_layout);
        GenderActivity refusedGender = next(mine, GenderActivity.class);
        ListView genders = refusedGender.findViewById(R.id.listview);
        genders.performItemClick(genders.getAdapter().getView(0, null, genders), 0, 0);
        assertRefused(refusedGender, R.id.tv_save);
    }

    /** Taps the control and waits for the server's refusal of an unknown account; the screen stays open. */
    static void assertRefused(Activity screen, int id) throws Exception {
        // Counting toasts before the click lets the wait ignore an older toast with the same text.
        int shown = ShadowToast.shownToastCount();
        click(screen, id);
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("用户不存在，请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void logoutFromTheMineHeaderShowsThePromptAgain() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> SharedPrefsUtil.getBoolean2("spInfo", "activate"));
        loginByPhone("13800120004");
        View mine = mineTab(c.get());
        waitUntil(() -> "有乐用户0004".equals(text(mine, R.id.tv_name)));
        // Tapping the header opens the profile for a result.
        mine.findViewById(R.id.header_layout).performClick();
        MineActivity profile = next(c.get(), MineActivity.class);
        click(profile, R.id.logout_layout);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出登录", dialog.getTitleView().getText().toString());
        // Confirming the dialog logs out, finishes the profile with 101 and clears the login.
        assertEquals("确定要退出当前账号吗？", confirm());
        assertTrue(profile.isFinishing());
        assertEquals(101, shadowOf(profile).getResultCode());
        assertFalse(UserUtil.isLoggedIn());
        // Resuming brings back the logged-out prompt in place of the header.
        c.pause().resume();
        assertTrue(mine.findViewById(R.id.login_layout).isShown());
        assertFalse(mine.findViewById(R.id.header_layout).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromGalleryOrCameraIsUploadedAndShown() throws Exception {
        loginByPhone("13800120005");
        MineActivity mine = profile().get();
        File picked = new File(mine.getCacheDir(), "picked.png");
        // A red PNG in the cache directory is the file returned from the gallery pick.
        ImageIO.write(image(0xFF0000), "png", picked);
        click(mine, R.id.photo_layout);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册上传");
        IntentForResult pick = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick comes back as a file: uri to that PNG.
        shadowOf(mine).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> headerColor(mine) == 0xFFFF0000);

        click(mine, R.id.photo_layout);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        IntentForResult capture = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is asked to write to a content: uri, so the photo has to be served through
        // the content resolver.
        assertEquals("content", out.getScheme());
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        ImageIO.write(image(0x0000FF), "jpg", photo);
        // what the camera wrote, as the provider gives it back (Robolectric can't close a provider's file here)
        shadowOf(mine.getContentResolver()).registerInputStream(out, new ByteArrayInputStream(photo.toByteArray()));
        // The result carries no data; the photo is read from the uri given in EXTRA_OUTPUT, and a
        // blue image must end up shown.
        shadowOf(mine).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitUntil(() -> headerColor(mine) == 0xFF0000FF);

        // An account the server does not know gets the refusal toast after the upload.
        loggedInAs("gone-0005");
        click(mine, R.id.photo_layout);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册上传");
        pick = shadowOf(mine).getNextStartedActivityForResult();
        shadowOf(mine).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> "用户不存在，请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneRowUnbindsThePhoneThenBindsANewOne() throws Exception {
        loginByPhone("13800120006");
        ActivityController<MineActivity> c = profile();
        MineActivity mine = c.get();
        // A phone login shows the unbind text in the phone row.
        assertEquals("解除绑定", text(mine, R.id.tv_phone_bind));
        click(mine, R.id.phone_layout);
        assertEquals("确定解除手机号绑定吗？", confirm());
        waitUntil(() -> "立即绑定".equals(text(mine, R.id.tv_phone_bind)));
        // Unbinding stores an empty phone number on the server.
        assertEquals("", serverUser(SharedPrefsUtil.getUserId()).get("phoneNumber").getAsString());

        click(mine, R.id.phone_layout);
        PhoneLoginActivity bind = next(mine, PhoneLoginActivity.class);
        // In bind mode, PhoneLoginActivity shows its bind title in the wx_login view.
        assertEquals("手机号绑定", text(bind, R.id.wx_login));
        enterCode(bind, "13800120007");
        assertEquals(101, shadowOf(bind).getResultCode());
        c.pause().resume();
        waitUntil(() -> "解除绑定".equals(text(mine, R.id.tv_phone_bind)));
        // The new number is stored on the server after the bind.
        assertEquals("13800120007", serverUser(SharedPrefsUtil.getUserId()).get("phoneNumber").getAsString());
    }

    @Test
    public void hiddenQqRowsUnbindDialogAndBindActivityStillWork() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.qq_login);
        waitUntil(login::isFinishing);
        MineActivity mine = profile().get();
        // The QQ row is GONE, yet clicking it still runs the unbind flow.
        assertEquals(View.GONE, mine.findViewById(R.id.qq_layout).getVisibility());
        assertEquals("解除绑定", text(mine, R.id.tv_qq_bind));
        click(mine, R.id.qq_layout);
        assertEquals("确定解除QQ绑定吗？", confirm());
        waitUntil(() -> "立即绑定".equals(text(mine, R.id.tv_qq_bind)));

        loginByPhone("13800120008");
        BindActivity bind = Robolectric.buildActivity(BindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindActivity.class).putExtra("phone", "13800120008")).setup().get();
        assertEquals("绑定快捷登录方式", text(bind, R.id.tv_title));
        click(bind, R.id.bind_qq);
        waitUntil(() -> "1".equals(serverUser(SharedPrefsUtil.getUserId()).get("bindQQ").getAsString()));
        // Skipping finishes BindActivity with 101.
        click(bind, R.id.tv_jump);
        assertEquals(101, shadowOf(bind).getResultCode());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void agreementLinkOnBothLoginScreens() {
        // Both login screens link to ProtocolActivity, whose content must be the mj_protocol
        // string.
        for (Class<? extends Activity> cls : new Class[]{LoginActivity.class, PhoneLoginActivity.class}) {
            Activity a = Robolectric.buildActivity(cls).setup().get();
            click(a, R.id.tv_protocol);
            Intent next = shadowOf(a).getNextStartedActivity();
            ProtocolActivity p = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
            assertEquals("“软件”服务协议及隐私条款", text(p, R.id.tv_title));
            assertEquals(p.getString(R.string.mj_protocol), text(p, R.id.contentTv));
        }
    }
}
