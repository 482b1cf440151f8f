/*
 * Robolectric tests that drive the doctor certification form through its screens the way a user
 * would, then check both what the screens show and what the stub server ends up holding. The
 * gallery picker is replaced by an in-process content provider registered under the MediaStore
 * authority. The static Gallery.picture field is the state shared between the pick helpers and
 * that provider. Results from the crop and introduction screens are handed back to the form by
 * hand. Most helpers assume the form has been waited on by loaded first, so the certificate fetch
 * has filled it and the setting lists are cached in shared preferences. Server state is changed
 * directly through RetrofitClient, StubServer.audit and the doctor.stubDown system property.
 */
package com.zalvora.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.home.HomeActivity;
import com.zalvora.doctor.ui.login.LoginActivity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.ui.mine.CertDescActivity;
import com.zalvora.doctor.ui.mine.PhotoActivity;
import com.zalvora.doctor.ui.mine.UserCertActivity;
import com.zalvora.doctor.ui.mine.entity.CertBean;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The certification form, opened from the mine tab and from the onboarding after setting a password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertJobsTest {
    /**
     * Fill colour of every generated JPEG; the preview check later allows a difference of 8 in the
     * blue channel because JPEG at quality 90 is lossy.
     */
    private static final int BLUE = Color.rgb(30, 120, 200);
    /**
     * The provider ignores the URI it is asked about, so this one URI always resolves to whatever
     * file Gallery.picture holds at that moment.
     */
    private static final String PICKED = "content://media/external/images/media/1";

    /** The system gallery as the picker answers it: one picture, with its file path in the DATA column (none without one). */
    public static class Gallery extends ContentProvider {
        /**
         * Set by a test before each pick result is delivered. When it is null, query returns a
         * cursor with no rows, which stands for a gallery entry without a file path.
         */
        static File picture;

        /**
         * Returning true reports the provider as started; it needs no setup of its own.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor always has exactly one column, DATA, whatever projection was asked for,
            // and gets at most one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (picture != null) {
                cursor.addRow(new Object[]{picture.getPath()});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the current picture file read-only. Because it reads the static field on each
            // call, each pick sees the file set just before its own result.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as JPEG whatever the bytes are, so an unreadable picture only
            // fails later, inside the crop screen.
            return "image/jpeg";
        }

        /**
         * The picker only reads, so the write operations do nothing: insert gives no URI, and
         * delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // With both storage permissions granted, permission checks in the pick path pass without
        // any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // ---- helpers ----

    private static Activity home() {
        // Stores a logged-in user and then takes the activity the launched screen starts next as
        // the home screen.
        TestSupport.loggedIn();
        return TestSupport.next(TestSupport.launch());
    }

    private static UserCertActivity openFromMine(Activity home) {
        // The qualification entry is tapped only after switching to the fourth bottom tab.
        TestSupport.click(home.findViewById(R.id.ll_bottom_4));
        TestSupport.click(home.findViewById(R.id.layout_qualification));
        return loaded(TestSupport.next(home));
    }

    /** Waits until getUserCert has filled the form and getSetting's lists are cached. */
    private static UserCertActivity loaded(UserCertActivity form) {
        // Both conditions are needed. An adapter on the photo list shows the certificate fetch has
        // filled the form, and a non-empty "setting" preference shows the title and field lists
        // are cached, which the choose pickers depend on.
        TestSupport.waitFor(() -> rv(form).getAdapter() != null
                && !SharePreferenceUtil.getString("setting", "").isEmpty());
        return form;
    }

    private static RecyclerView rv(Activity form) {
        return form.findViewById(R.id.rv_cert_pic);
    }

    private static View item(Activity form, int position) {
        // Holders appear only after the RecyclerView lays out, so the lookup is repeated until the
        // position exists and is then fetched once more.
        TestSupport.waitFor(() -> rv(form).findViewHolderForAdapterPosition(position) != null);
        return rv(form).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the control and lets the gallery answer with a picture of these bytes; returns its file. */
    private static File pick(Activity form, View control, byte[] picture) throws IOException {
        // A nanoTime file name keeps repeated picks in one test from overwriting a file whose
        // bytes are compared later.
        Gallery.picture = new File(form.getFilesDir(), "picked_" + System.nanoTime() + ".jpg");
        Files.write(Gallery.picture.toPath(), picture);
        TestSupport.click(control);
        // Robolectric records a start-for-result in both the for-result queue and the plain
        // started queue. Draining the plain one keeps later getNextStartedActivity checks from
        // seeing this pick intent.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // Answers with RESULT_OK and PICKED as the data, as a gallery would; the form then queries
        // Gallery for the path.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(PICKED)));
        TestSupport.settle(100);
        return Gallery.picture;
    }

    /** Hands the answer of a screen the form started for a result back to the form, once it has finished. */
    private static void handBack(Activity form, Activity screen) {
        TestSupport.waitFor(screen::isFinishing);
        // The form's own request intent is passed back so Robolectric can match it to the request
        // code. The result code and intent are whatever the screen set before finishing.
        shadowOf(form).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TestSupport.settle(100);
    }

    /** The crop screen the form opens after a pick: it answers by itself. */
    private static Activity crop(Activity form) {
        // The crop screen needs no input; handBack waits until it finishes by itself, whether with
        // success or an error.
        Activity crop = TestSupport.next(form);
        handBack(form, crop);
        return crop;
    }

    /**
     * A solid BLUE picture of the given size. For example, jpeg(300, 200) is a landscape source
     * that the crop must turn into a 200 by 200 square.
     */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Chooses an option in the picker the control opens; returns every option it offered. */
    private static List<String> choose(Activity form, int control, String option) {
        TestSupport.click(form.findViewById(control));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        // Labels are read from the dialog's list adapter in order, so tests can compare the exact
        // offered order.
        String[] labels = new String[list.getAdapter().getCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = list.getAdapter().getItem(i).toString();
        }
        int index = Arrays.asList(labels).indexOf(option);
        // Clicking the item selects it; the selection is applied through the positive button.
        list.performItemClick(null, index, index);
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return Arrays.asList(labels);
    }

    /**
     * Fills every field except the avatar. The ID card number is passed in so callers can test its
     * validation.
     */
    private static void fill(Activity form, String idCard) {
        type(form, R.id.et_name, "张医生");
        type(form, R.id.et_card, idCard);
        type(form, R.id.et_hospital, "城东医院");
        type(form, R.id.et_school, "城东医学院");
        choose(form, R.id.tv_position, "主治医师");
        choose(form, R.id.tv_curdomain, "注射美容");
    }

    /** Taps submit until the avatar upload has finished: a later check fails, or the request is on its way. */
    private static void submitPast(Activity form, String check) {
        // Submit is tapped over and over because the avatar upload runs in the background. Until
        // it finishes, submit keeps answering with the check toast. The loop stops once a
        // different toast appears or the latest dialog is showing.
        TestSupport.waitFor(() -> {
            TestSupport.click(form.findViewById(R.id.btn_complate));
            return !check.equals(TestSupport.lastToast()) || ShadowDialog.getLatestDialog().isShowing();
        });
    }

    private static CertBean serverCert() {
        // Reads the certificate straight from the server, bypassing the form, so assertions see
        // what was actually stored.
        return RetrofitClient.getInstance().getUserCert().blockingFirst().getData();
    }

    private static byte[] fetch(String url) throws IOException {
        // A plain GET of an uploaded URL. It fails the test with the URL as message unless the
        // response is successful, and returns the raw bytes for comparison with local files.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(url, response.isSuccessful());
            return response.body().bytes();
        }
    }

    /** A code login that has no password yet, stored as LoginPresenter stores it. */
    private static String codeLoggedIn() {
        String tel = TestSupport.phone();
        // The code must be sent before StubServer.lastCode can return it for this phone.
        RetrofitClient.getInstance().sendCode(tel).blockingFirst();
        UserBean user = RetrofitClient.getInstance().login(tel, StubServer.lastCode(tel)).blockingFirst().getData();
        // The same preferences the app's login stores, so later screens treat this user as logged
        // in.
        SharePreferenceUtil.saveString("sharepreference", "true");
        SharePreferenceUtil.saveToken(user.getToken());
        SharePreferenceUtil.saveUserId(user.getUserId());
        SharePreferenceUtil.saveUserInfo(user);
        return tel;
    }

    /** The code login opens LoginActivity(pageType 2); setting the password there opens the form. */
    private static UserCertActivity onboarding() {
        // pageType 2 is passed directly. Both inputs get TestSupport.PASSWORD, so they match.
        Activity login = TestSupport.start(new Intent(TestSupport.app(), LoginActivity.class).putExtra("pageType", 2));
        type(login, R.id.et_phone_number, TestSupport.PASSWORD);
        type(login, R.id.et_password, TestSupport.PASSWORD);
        TestSupport.click(login.findViewById(R.id.btn_next_step));
        // The screen the login opens next is the form, which is waited on like one opened from the
        // mine tab.
        return loaded(TestSupport.next(login));
    }

    // ---- the form ----

    @Test
    public void myCertificationShowsEachReviewStatus() {
        // A new user's form is editable, with submit shown, no status notice, and a photo list
        // holding only its add tile.
        Activity home = home();
        UserCertActivity form = openFromMine(home);
        assertTrue(form.findViewById(R.id.et_name).isEnabled());
        assertTrue(shown(form, R.id.btn_complate));
        assertFalse(shown(form, R.id.tv_notice));
        assertEquals(1, rv(form).getAdapter().getItemCount());
        assertTrue(SharePreferenceUtil.getString("setting", "").contains("主治医师"));

        // Profession and field are sent as codes "1" and "2". The form later shows "主任医师", the
        // first entry of the title list, because tags count positions from 1.
        CertBean.CertInfo sent = new CertBean.CertInfo();
        sent.setRealName("李医生");
        sent.setIdCard("110101199001011234");
        sent.setHospitalName("城西医院");
        sent.setProfession("1");
        sent.setCureDomain("2");
        sent.setHeadurl("/img/avatar_9_120x120.png");
        RetrofitClient.getInstance().setUserCert(sent).blockingFirst();
        // The form is finished and reopened after each server change so it fetches the certificate
        // again.
        form.finish();
        form = openFromMine(home);
        // Pending review: the notice is shown, the fields are locked, and both submit and edit are
        // hidden.
        assertEquals("提交成功，我们很快为您审核，请耐心等待", text(form, R.id.tv_notice));
        assertEquals("李医生", text(form, R.id.et_name));
        assertEquals("主任医师", text(form, R.id.tv_position));
        assertFalse(form.findViewById(R.id.et_name).isEnabled());
        assertFalse(shown(form, R.id.btn_complate));
        assertFalse(shown(form, R.id.tv_edit));

        int userId = SharePreferenceUtil.getUserInfo().getUserId();
        // Status 3 with a reason is a rejection. Tapping the notice opens a dialog that shows the
        // reason.
        StubServer.audit(userId, 3, "证书照片不清晰");
        form.finish();
        form = openFromMine(home);
        assertTrue(text(form, R.id.tv_notice).startsWith("审核失败"));
        TestSupport.click(form.findViewById(R.id.tv_notice));
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("证书照片不清晰"));

        // Status 2 is approval. Edit becomes available, and tapping it unlocks the fields while
        // keeping the stored values.
        StubServer.audit(userId, 2, "");
        form.finish();
        form = openFromMine(home);
        assertEquals("审核成功，可以到PC端发布文章", text(form, R.id.tv_notice));
        assertFalse(form.findViewById(R.id.et_name).isEnabled());
        TestSupport.click(form.findViewById(R.id.tv_edit));
        assertTrue(form.findViewById(R.id.et_name).isEnabled());
        assertTrue(shown(form, R.id.btn_complate));
        assertEquals("李医生", text(form, R.id.et_name));
    }

    @Test
    public void avatarIsCroppedSquareUploadedAndOpensFullScreen() throws Exception {
        Activity home = home();
        UserCertActivity form = openFromMine(home);
        fill(form, "110101199001011234");
        // Every other field is filled with a valid ID card, so the only failing check is the
        // missing avatar.
        TestSupport.click(form.findViewById(R.id.btn_complate));
        assertEquals("请上传头像", TestSupport.lastToast());

        ImageView head = form.findViewById(R.id.iv_head);
        // The starting drawable is kept so the wait below can tell when the preview has been
        // replaced.
        Drawable before = head.getDrawable();
        pick(form, head, jpeg(300, 200));
        Activity crop = crop(form);
        // The crop writes its output to this fixed name in the cache directory. A 300 by 200
        // source gives a 200 by 200 square, the length of the shorter side.
        File cropped = new File(form.getCacheDir(), "myCroppedImage.jpg");
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decoding bounds only reads size and MIME type without loading the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        TestSupport.waitFor(() -> head.getDrawable() != before && head.getDrawable() instanceof BitmapDrawable);
        Bitmap preview = ((BitmapDrawable) head.getDrawable()).getBitmap();
        // The preview's corner pixel must be fully transparent while its centre keeps the
        // picture's blue.
        assertEquals(0, Color.alpha(preview.getPixel(0, 0)));
        int centre = preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2);
        assertTrue(Math.abs(Color.blue(centre) - Color.blue(BLUE)) < 8);

        // The form must be past the avatar check, and then show the pending notice, before the
        // server copy is read.
        submitPast(form, "请上传头像");
        TestSupport.waitFor(() -> "提交成功，我们很快为您审核，请耐心等待".equals(text(form, R.id.tv_notice)));
        String headurl = serverCert().getUnPassCert().getHeadurl();
        // The uploaded bytes match the cropped file exactly, so the crop is uploaded without being
        // re-encoded.
        assertTrue(Arrays.equals(Files.readAllBytes(cropped.toPath()), fetch(headurl)));

        TestSupport.click(head);
        PhotoActivity photo = TestSupport.next(form);
        ImageView full = photo.findViewById(R.id.photo_view);
        // Tapping the avatar opens the full-screen viewer with the server URL as photo_url, and
        // the test waits until it has loaded an image.
        assertEquals(headurl, photo.getIntent().getStringExtra("photo_url"));
        TestSupport.waitFor(() -> full.getDrawable() != null);
    }

    @Test
    public void certificatePhotoIsAddedViewedAndRemoved() throws Exception {
        UserCertActivity form = openFromMine(home());
        // Position 0 is the add tile. After one pick the list holds the picture and the tile,
        // giving a count of 2.
        File file = pick(form, item(form, 0), jpeg(120, 80));
        assertEquals(2, rv(form).getAdapter().getItemCount());

        // A one-slot array lets the lambda store the intent. The click is repeated because the
        // item may not open the viewer until its upload has finished.
        Intent[] view = new Intent[1];
        TestSupport.waitFor(() -> {
            item(form, 1).performClick();
            return (view[0] = shadowOf(form).getNextStartedActivity()) != null;
        });
        // Robolectric does not launch started activities, so the recorded viewer intent is started
        // explicitly.
        PhotoActivity photo = (PhotoActivity) TestSupport.start(view[0]);
        ImageView full = photo.findViewById(R.id.photo_view);
        TestSupport.waitFor(() -> full.getDrawable() != null);
        assertTrue(Arrays.equals(Files.readAllBytes(file.toPath()), fetch(view[0].getStringExtra("photo_url"))));

        // The delete icon on the picture's item removes it, leaving only the add tile.
        TestSupport.click(item(form, 1).findViewById(R.id.iv_delete));
        assertEquals(1, rv(form).getAdapter().getItemCount());
    }

    @Test
    public void introductionIsEditedAndCancelKeepsIt() {
        UserCertActivity form = openFromMine(home());
        TestSupport.click(form.findViewById(R.id.tv_desc));
        CertDescActivity desc = TestSupport.next(form);
        // The description screen opens with the form's current introduction already in its editor.
        assertEquals(text(form, R.id.tv_desc), text(desc, R.id.et_desc));
        type(desc, R.id.et_desc, "擅长注射美容。");
        TestSupport.click(desc.findViewById(R.id.tv_confirm));
        handBack(form, desc);
        assertEquals("擅长注射美容。", text(form, R.id.tv_desc));

        TestSupport.click(form.findViewById(R.id.tv_desc));
        CertDescActivity again = TestSupport.next(form);
        assertEquals("擅长注射美容。", text(again, R.id.et_desc));
        type(again, R.id.et_desc, "另一段简介");
        // Cancel finishes with no result intent, so the form keeps the confirmed text rather than
        // the newly typed one.
        TestSupport.click(again.findViewById(R.id.tv_cancel));
        handBack(form, again);
        assertNull(shadowOf(again).getResultIntent());
        assertEquals("擅长注射美容。", text(form, R.id.tv_desc));
    }

    @Test
    public void titleAndFieldOfCureComeFromTheSettingLists() {
        UserCertActivity form = openFromMine(home());
        // The title options appear in the cached setting order.
        assertEquals(Arrays.asList("主任医师", "副主任医师", "主治医师", "住院医师", "医师"),
                choose(form, R.id.tv_position, "主治医师"));
        assertEquals("主治医师", text(form, R.id.tv_position));
        // The tag is the option's position counted from 1, so "主治医师", at index 2, gets tag 3;
        // likewise "抗衰老" below has tag 7.
        assertEquals(3, form.findViewById(R.id.tv_position).getTag());
        assertTrue(choose(form, R.id.tv_curdomain, "抗衰老").contains("皮肤美容"));
        assertEquals("抗衰老", text(form, R.id.tv_curdomain));
        assertEquals(7, form.findViewById(R.id.tv_curdomain).getTag());
    }

    @Test
    public void onboardingSubmitRunsChecksInOrderThenGoesHome() throws Exception {
        codeLoggedIn();
        UserCertActivity form = onboarding();
        // Each row holds the toast expected on submit and the field filled just before it. The run
        // shows the checks go name, title, ID card presence, hospital, field, then avatar.
        String[][] steps = {
                {"请输入姓名", null},
                {"请输入职称", "name"},
                {"请输入身份证", "position"},
                {"请输入所在医院", "card"},
                {"请输入治疗领域", "hospital"},
                {"请上传头像", "domain"},
        };
        for (String[] step : steps) {
            if ("name".equals(step[1])) {
                type(form, R.id.et_name, "赵医生");
            } else if ("position".equals(step[1])) {
                choose(form, R.id.tv_position, "副主任医师");
            } else if ("card".equals(step[1])) {
                // A 17-digit number passes the presence check but fails the format check, which
                // only runs after the avatar check.
                type(form, R.id.et_card, "11010119900101123");
            } else if ("hospital".equals(step[1])) {
                type(form, R.id.et_hospital, "城北医院");
            } else if ("domain".equals(step[1])) {
                choose(form, R.id.tv_curdomain, "激光美容");
            }
            TestSupport.click(form.findViewById(R.id.btn_complate));
            assertEquals(step[0], TestSupport.lastToast());
        }
        pick(form, form.findViewById(R.id.iv_head), jpeg(64, 64));
        crop(form);
        // Once the avatar is uploaded, the next failing check is the ID card format.
        submitPast(form, "请上传头像");
        assertEquals("请输入正确身份证号码", TestSupport.lastToast());

        type(form, R.id.et_card, "110101199001011234");
        TestSupport.click(form.findViewById(R.id.btn_complate));
        // In onboarding, a successful submit goes straight to HomeActivity and shows its own
        // success toast.
        Activity home = TestSupport.next(form);
        assertTrue(home instanceof HomeActivity);
        assertEquals("上传认证信息成功！请耐心等待", TestSupport.lastToast());

        // The server stores status 1 together with the displayed names, not the list codes.
        CertBean.CertInfo held = serverCert().getUnPassCert();
        assertEquals(1, held.getStatus());
        assertEquals("赵医生", held.getUserName());
        assertEquals("副主任医师", held.getProfession());
        assertEquals("激光美容", held.getCureDomain());
        assertEquals("110101199001011234", held.getIdCard());
        UserCertActivity again = openFromMine(home);
        assertEquals("赵医生", text(again, R.id.et_name));
    }

    @Test
    public void onboardingSkipGoesHomeWithThePasswordSet() {
        String tel = codeLoggedIn();
        UserCertActivity form = onboarding();
        // In onboarding, the edit control reads as skip and back is hidden, so the form can only
        // be left by submitting or skipping.
        assertEquals("跳过", text(form, R.id.tv_edit));
        assertFalse(shown(form, R.id.iv_back));
        assertTrue(form.findViewById(R.id.et_name).isEnabled());
        TestSupport.click(form.findViewById(R.id.tv_edit));
        Activity home = TestSupport.next(form);
        assertTrue(home instanceof HomeActivity);
        assertFalse(home.isFinishing());
        // Logging in with the phone and the password set during onboarding checks that skipping
        // kept the password.
        JSONObject login = new JSONObject();
        login.put("tel", tel);
        login.put("password", TestSupport.PASSWORD);
        assertEquals(8, RetrofitClient.getInstance().loginByPwd(login).blockingFirst().getCode());
    }

    // ---- rules and error paths ----

    @Test
    public void photosPickedTogetherKeepTheirOwnUploads_noFileFromGalleryAddsNone() throws Exception {
        UserCertActivity form = openFromMine(home());
        // The add tile is tapped once, and its request intent is reused for every result below.
        TestSupport.click(item(form, 0));
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        // An empty cursor gives no file path, so this result adds no item.
        Gallery.picture = null;
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(PICKED)));
        assertEquals(1, rv(form).getAdapter().getItemCount());

        // Two pictures picked before either upload has answered.
        for (int i = 0; i < 2; i++) {
            Gallery.picture = new File(form.getFilesDir(), "picked_together_" + i + ".jpg");
            Files.write(Gallery.picture.toPath(), jpeg(100 + i, 80));
            shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(PICKED)));
        }
        assertEquals(3, rv(form).getAdapter().getItemCount());
        String[] urls = new String[3];
        for (int position = 1; position <= 2; position++) {
            // The loop index is copied because the lambda needs an effectively final value.
            int p = position;
            TestSupport.waitFor(() -> {
                item(form, p).performClick();
                Intent view = shadowOf(form).getNextStartedActivity();
                // urls is indexed by list position, so urls[1] and urls[2] belong to the two
                // picked items.
                return view != null && (urls[p] = view.getStringExtra("photo_url")) != null;
            });
        }
        // Different URLs show each item kept its own upload rather than both taking whichever
        // answered last.
        assertFalse(urls[1].equals(urls[2]));
    }

    @Test
    public void savingWithoutTheSettingListsSendsTheShownNames() {
        Activity home = home();
        CertBean.CertInfo sent = new CertBean.CertInfo();
        sent.setRealName("李医生");
        sent.setIdCard("110101199001011234");
        sent.setHospitalName("城西医院");
        sent.setProfession("1");
        sent.setCureDomain("2");
        sent.setHeadurl("/img/avatar_9_120x120.png");
        // The certificate is stored with codes and then rejected, so the form opens editable
        // through edit.
        RetrofitClient.getInstance().setUserCert(sent).blockingFirst();
        StubServer.audit(SharePreferenceUtil.getUserInfo().getUserId(), 3, "证书照片不清晰");
        // The setting lists can't be had and none are cached; the rejected form is edited and saved again.
        System.setProperty("doctor.stubDown", "/api/setting/");
        try {
            TestSupport.click(home.findViewById(R.id.ll_bottom_4));
            TestSupport.click(home.findViewById(R.id.layout_qualification));
            UserCertActivity form = TestSupport.next(home);
            // Only the adapter is waited on, because the setting cache never fills in this case.
            // The settle gives the failing request time to finish.
            TestSupport.waitFor(() -> rv(form).getAdapter() != null);
            TestSupport.settle(300);
            TestSupport.click(form.findViewById(R.id.tv_edit));
            TestSupport.click(form.findViewById(R.id.btn_complate));
            TestSupport.waitFor(() -> "提交成功，我们很快为您审核，请耐心等待".equals(text(form, R.id.tv_notice)));
        } finally {
            System.clearProperty("doctor.stubDown");
        }
        // With no lists to map names back to codes, the form sends the names it shows, so the
        // server holds "主任医师" instead of "1".
        assertEquals("主任医师", serverCert().getUnPassCert().getProfession());
    }

    @Test
    public void unreadablePictureGivesCropError() throws Exception {
        UserCertActivity form = openFromMine(home());
        // Plain text is served as a JPEG, so only the crop screen notices the picture cannot be
        // decoded.
        pick(form, form.findViewById(R.id.iv_head), "not an image".getBytes());
        // The crop finishes with UCrop.RESULT_ERROR, and the form shows a crop-error toast instead
        // of a preview.
        assertEquals(UCrop.RESULT_ERROR, shadowOf(crop(form)).getResultCode());
        assertEquals("裁剪图片出错", TestSupport.lastToast());
    }
}
