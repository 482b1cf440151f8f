/*
 * Shows a doctor's certification profile and lets the user edit and resubmit it. onCreate asks the
 * presenter for the certificate info and the option lists. The presenter then calls showCertInfo,
 * which builds the image list and chooses between the editable form and a read-only status view.
 * Image picks come back through onActivityResult, which adds certificate pictures or crops an
 * avatar and hands both to the presenter for upload. saveCert validates the form into the
 * presenter's commitCertInfo before submitting. The activity and presenter share certInfo,
 * settingBean, commitCertInfo and certReason, and changeEdit needs the adapter that showCertInfo
 * creates.
 */
package com.zalvora.doctor.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.databinding.ActivityUserCertBinding;
import com.zalvora.doctor.ui.home.HomeActivity;
import com.zalvora.doctor.ui.mine.adapter.CertImageAdapter;
import com.zalvora.doctor.ui.mine.contract.CertView;
import com.zalvora.doctor.ui.mine.entity.CertImageBean;
import com.zalvora.doctor.ui.mine.entity.SettingBean;
import com.zalvora.doctor.ui.mine.presenter.CertPresenter;
import com.zalvora.doctor.utils.FileUtils;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.ToastUtil;
import com.zalvora.doctor.utils.UIUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CertView so the presenter can call back into the screen with showCertInfo,
 * saveCertSuccess and noCommit when its requests finish.
 */
public class UserCertActivity extends BaseActivity<CertPresenter> implements CertView {

    /**
     * Asks for the storage permissions that selectImage needs before each image pick.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);


    ActivityUserCertBinding binding;
    private CertImageAdapter adapter;
    /**
     * Set true by changeEdit and reset by every showCertInfo. It decides whether a tap on image
     * position 0 opens the picker or tries to preview that image.
     */
    private boolean editable = false;
    /**
     * Read from the "pageType" extra and 0 when it is absent. With 1, the back arrow is hidden,
     * tvEdit acts as a skip button, and skipping, saving or pressing back all open HomeActivity.
     */
    private int pageType ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserCertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pageType = getIntent().getIntExtra("pageType",0);
        if (pageType==1){
            binding.ivBack.setVisibility(View.GONE);
            binding.tvEdit.setText("跳过");
        }
        // Both calls finish later. The form is filled only when showCertInfo is called back, and
        // the pickers open only once settingBean has been filled.
        mPresenter.getCertInfo();
        mPresenter.getSetting();

        /*******************************默认不可修改**********************/
        binding.etName.setEnabled(false);
        // The text fields stay disabled until changeEdit turns them on, so a read-only status
        // can't be edited by typing.
        binding.etCard.setEnabled(false);
        binding.etHospital.setEnabled(false);
        binding.etSchool.setEnabled(false);

        binding.ivBack.setOnClickListener(view -> finish());
        // In pageType 1 this button skips to home. Otherwise it enters edit mode once and then
        // hides itself, because each changeEdit call inserts another placeholder image.
        binding.tvEdit.setOnClickListener(view -> {
            if (pageType==1){
                HomeActivity.start(mContext);
                finish();
            }else {
                if (!editable){
                    changeEdit();
                    binding.tvEdit.setVisibility(View.GONE);
                }
            }
        });

        /*******************************给出个简单提示*********************/
        binding.ivInfoDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showShortToast("请上传您的执业医师资格证书");
            }
        });
    }

    /**
     * Attaches the edit-mode listeners and is called only from changeEdit. initNoEvent replaces
     * them when the screen shows a read-only status.
     */
    private void initEvent(){
        binding.tvDesc.setOnClickListener(view -> {
            Intent intent = new Intent(UserCertActivity.this,CertDescActivity.class);
            intent.putExtra("desc",binding.tvDesc.getText().toString());
            // Request code 100 brings the edited description back through onActivityResult.
            startActivityForResult(intent,100);
        });
        binding.tvPosition.setOnClickListener(view -> {
            // Taps are ignored until getSetting has filled settingBean and its profession list.
            if (mPresenter.settingBean!=null&&mPresenter.settingBean.getProfession()!=null){
                showPickerView("职称选择",mPresenter.settingBean.getProfession());
            }
        });
        binding.tvCurdomain.setOnClickListener(view -> {
            if (mPresenter.settingBean!=null&&mPresenter.settingBean.getCureDomain()!=null){
                showPickerView("治疗领域",mPresenter.settingBean.getCureDomain());
            }
        });
        binding.btnComplate.setOnClickListener(view -> {
            saveCert();
        });
        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 10001 marks an avatar pick, which onActivityResult sends on to the
                // crop screen before uploading.
                selectImage(10001);
            }
        });
    }

    /**
     * Removes the edit listeners so the read-only fields can't open pickers or submit. A tap on
     * the avatar then opens a full view of the stored head URL.
     */
    private void initNoEvent(){
        binding.tvDesc.setOnClickListener(null);
        binding.tvPosition.setOnClickListener(null);
        binding.tvCurdomain.setOnClickListener(null);
        binding.ivHead.setOnClickListener(null);
        binding.btnComplate.setOnClickListener(null);
        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(mPresenter.certInfo.getHeadurl(),mContext);
            }
        });
    }

    /**
     * @param title   值
     * 弹出自定义picker
     */
    private void showPickerView(final String title, final List<SettingBean.ProfessionBean> options) {
        UIUtils.hideSystemKeyBoard(this, binding.etHospital);
        // options1 is an index into options, the same list passed to setPicker. The chosen item's
        // name becomes the field text and its id becomes the view tag.
        OptionsPickerView pvCus = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The title string picks the target field. Any title other than the profession one
                // writes to the cure-domain field.
                if (title.equals("职称选择")){
                    binding.tvPosition.setText(options.get(options1).getName());
                    binding.tvPosition.setTag(options.get(options1).getId());
                }else {
                    binding.tvCurdomain.setText(options.get(options1).getName());
                    binding.tvCurdomain.setTag(options.get(options1).getId());
                }
            }
        })
                .setCancelText("取消")
                .setSubmitText("完成")
                .setCancelColor(Color.parseColor("#262626"))
                .setSubmitColor(Color.parseColor("#262626"))
                .setTitleBgColor(Color.WHITE)
                .setTitleText(title)
                .build();
        pvCus.setPicker(options);
        pvCus.show();
    }

    @Override
    protected CertPresenter createPresenter() {
        // Passes this activity as the view, so the presenter can call the CertView callbacks.
        return new CertPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The description result is applied whatever the resultCode is. When no Intent comes back,
        // the text is left as it was.
        if (requestCode==100) {
            if (requestCode==100) {
                if (data != null) {
                    String str = data.getStringExtra("desc");
                    binding.tvDesc.setText(str);
                }
            }
        }
        // A picked avatar is not uploaded directly. It is first cropped, and the crop screen
        // returns under UCrop.REQUEST_CROP.
        if (resultCode == RESULT_OK && requestCode == 10001) {  //选择图片
            // The crop output always goes to the same cache file name, so each crop overwrites the
            // previous one.
            Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "myCroppedImage.jpg"));
            UCrop ucrop = UCrop.of(data.getData(), destinationUri);
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
//设置压缩后图片的质量，取值范围为1-100
            options.setCompressionQuality(100);
            options.setToolbarColor(Color.WHITE);
// 状态栏（仅适用于Lollipop及更高版本）的颜色
            options.setStatusBarColor(Color.WHITE);
// 网格列和网格行数
            options.setCropGridColumnCount(0);
            options.setCropGridRowCount(0);
//标题
            options.setToolbarTitle("选取");
//各标签页允许的手势
            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.SCALE);
// 隐藏底部控件
            options.setHideBottomControls(true);
            // A 1:1 crop gives a square image for the circular avatar view.
            ucrop.withAspectRatio(1,1);
            ucrop.withOptions(options);
            ucrop.start(this);
        }else if (resultCode==RESULT_OK&&requestCode==10004){
            String filePath = FileUtils.getImageFilePath(this, data.getData());
            // A picture the gallery gives no file for is not added.
            if (filePath == null) {
                return;
            }
            CertImageBean imgBean  = new CertImageBean();
            imgBean.setPath(filePath);
            imgBean.setNewImage(true);
            // Inserted at index 1, right after the "add" placeholder that changeEdit put at index
            // 0. For example, [placeholder, A, B] becomes [placeholder, new, A, B].
            mPresenter.certInfo.getUserCertImgs().add(1,imgBean);
            adapter.notifyDataSetChanged();
            // Certificate uploads pass 1 as the second argument, and avatar uploads below pass 0.
            mPresenter.upload(filePath,1,this);
        }else if (resultCode==RESULT_OK &&requestCode == UCrop.REQUEST_CROP){
            Uri output = UCrop.getOutput(data);
            String filePath = output.getPath();
            File file = new File(filePath);
            // Shows the cropped file right away as a circle, before the upload finishes.
            Glide.with(this)
                    .load(file)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivHead);

            // saveCert checks the avatar through certInfo's head URL, not through this local file.
            mPresenter.upload(filePath,0,this);
        }else if (resultCode == UCrop.RESULT_ERROR){
            Log.i("Crop",UCrop.getError(data).getMessage());
            ToastUtil.showShortToast("裁剪图片出错");
        }
    }


    @Override
    public void showCertInfo() {
        // Resetting this means a reload after saving leaves edit mode even if the previous view
        // was editable.
        editable = false;
        adapter = new CertImageAdapter(mPresenter.certInfo.getUserCertImgs());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvCertPic.setLayoutManager(linearLayoutManager);
        binding.rvCertPic.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 is the "add" tile only while editing. In any other case the tap opens a
            // preview, and only for items that have a URL.
            if (position==0&&editable){
                selectImage(10004);
            }else {
                if (!TextUtils.isEmpty(mPresenter.certInfo.getUserCertImgs().get(position).getUrl())){
                    PhotoActivity.start(mPresenter.certInfo.getUserCertImgs().get(position).getUrl(),mContext);
                }
            }
        });
        adapter.addChildClickViewIds(R.id.iv_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the entry from certInfo's own list, so saveCert leaves it out of the
                // next submission.
                mPresenter.certInfo.getUserCertImgs().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        // Status 0 opens the editable form directly. Any other status fills the fields read-only
        // and shows a notice that depends on the status.
        switch (mPresenter.certInfo.getStatus()){
            case 0:
                // In pageType 1 the skip button stays visible even while the form is editable.
                if (pageType==1){
                    binding.tvEdit.setVisibility(View.VISIBLE);
                }else {
                    binding.tvEdit.setVisibility(View.GONE);
                }
                // This call needs the adapter created above, which is why showCertInfo must run
                // before changeEdit.
                changeEdit();
                break;
            default:
                binding.etName.setText(mPresenter.certInfo.getUserName());
                binding.etCard.setText(mPresenter.certInfo.getIdCard());
                binding.etHospital.setText(mPresenter.certInfo.getHospitalName());
                binding.etSchool.setText(mPresenter.certInfo.getEduSchool());
                binding.tvCurdomain.setText(mPresenter.certInfo.getCureDomain());
                binding.tvPosition.setText(mPresenter.certInfo.getProfession());
                binding.tvDesc.setText(mPresenter.certInfo.getIntroduce());
                GlideUtils.loadRoundImageView(mPresenter.certInfo.getHeadurl(),binding.ivHead);
                binding.tvNotice.setVisibility(View.VISIBLE);
                binding.etName.setEnabled(false);
                binding.etCard.setEnabled(false);
                binding.etHospital.setEnabled(false);
                binding.etSchool.setEnabled(false);
                binding.btnComplate.setVisibility(View.GONE);
                binding.ivPosition.setVisibility(View.GONE);
                binding.ivDesc.setVisibility(View.GONE);
                binding.ivCurdomain.setVisibility(View.GONE);
                // Lets the user switch a read-only status back into edit mode. Status 1 hides the
                // button again below.
                binding.tvEdit.setVisibility(View.VISIBLE);
                initNoEvent();
                // Status 1 shows a pending notice and blocks editing. Status 2 shows approval.
                // Status 3 shows a rejection whose notice can be tapped to see the reason. Any
                // other status hides the notice.
                switch (mPresenter.certInfo.getStatus()){
                    case 1 :
                        binding.tvEdit.setVisibility(View.GONE);
                        binding.tvNotice.setText("提交成功，我们很快为您审核，请耐心等待");
                        binding.tvNotice.setBackgroundColor(Color.parseColor("#6BAAFF"));
                        break;
                    case  2:
                        binding.tvNotice.setText("审核成功，可以到PC端发布文章");
                        binding.tvNotice.setBackgroundColor(Color.parseColor("#00C847"));
                        break;
                    case 3:
                        binding.tvNotice.setText(Html.fromHtml("审核失败，请修改信息重新审核   <font color='#E90000'>失败原因</font>"));
                        binding.tvNotice.setBackgroundColor(Color.parseColor("#FFBEB2"));
                        binding.tvNotice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                                alertDialog.setTitle("失败原因");
                                // certReason is read when the notice is tapped, so the dialog
                                // shows the presenter's value at that moment.
                                alertDialog.setMessage(mPresenter.certReason);
                                alertDialog.setPositiveButton("确定", null);
                                alertDialog.create().show();//显示对话框
                            }
                        });
                        break;
                    default:
                        binding.tvNotice.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    /**
     * Switches the form into edit mode and inserts an empty CertImageBean at index 0 as the "add"
     * tile. Callers must avoid calling it twice, since each call adds another tile.
     */
    private void changeEdit(){
        editable = true;
        mPresenter.certInfo.getUserCertImgs().add(0,new CertImageBean());

        adapter.setEdit(true);
        adapter.notifyDataSetChanged();

        initEvent();

        binding.etName.setEnabled(true);
        binding.etCard.setEnabled(true);
        binding.etHospital.setEnabled(true);
        binding.etSchool.setEnabled(true);
        binding.btnComplate.setVisibility(View.VISIBLE);
        binding.tvNotice.setVisibility(View.GONE);
        binding.ivPosition.setVisibility(View.VISIBLE);
        binding.ivDesc.setVisibility(View.VISIBLE);
        binding.ivCurdomain.setVisibility(View.VISIBLE);
    }

    /**
     * @param requestCode 请求码
     * 选择图片
     */
    private void selectImage(int requestCode) {
        // RxPermissions emits true only when both permissions are granted. If either is denied,
        // nothing happens and no picker opens.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean){
        Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Limits the gallery to image MIME types. The requestCode passed in tells onActivityResult
        // whether the pick is an avatar or a certificate.
        pickImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickImage, requestCode);
                    }
                });
    }

    /**
     * Copies the form into commitCertInfo, then checks it in a fixed order. The first failed check
     * shows a toast and stops without submitting.
     */
    private void saveCert(){
        mPresenter.commitCertInfo.setRealName(binding.etName.getText().toString());
        mPresenter.commitCertInfo.setHospitalName(binding.etHospital.getText().toString());
        mPresenter.commitCertInfo.setIdCard(binding.etCard.getText().toString());
        mPresenter.commitCertInfo.setEduSchool(binding.etSchool.getText().toString());
        mPresenter.commitCertInfo.setIntroduce(binding.tvDesc.getText().toString());
        mPresenter.commitCertInfo.setCureDomain(binding.tvCurdomain.getText().toString());
        mPresenter.commitCertInfo.setProfession(binding.tvPosition.getText().toString());
        // The avatar comes from certInfo, not from the form, so only an avatar stored there
        // counts.
        mPresenter.commitCertInfo.setHeadurl(mPresenter.certInfo.getHeadurl());

        // Name, profession, ID card, hospital, cure domain and avatar are required. School and
        // introduction may be empty.
        if (TextUtils.isEmpty(mPresenter.commitCertInfo.getRealName())){
            ToastUtil.showShortToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mPresenter.commitCertInfo.getProfession())){
            ToastUtil.showShortToast("请输入职称");
            return;
        }
        if (TextUtils.isEmpty(mPresenter.commitCertInfo.getIdCard())){
            ToastUtil.showShortToast("请输入身份证");
            return;
        }
        if (TextUtils.isEmpty(mPresenter.commitCertInfo.getHospitalName())){
            ToastUtil.showShortToast("请输入所在医院");
            return;
        }
        if (TextUtils.isEmpty(mPresenter.commitCertInfo.getCureDomain())){
            ToastUtil.showShortToast("请输入治疗领域");
            return;
        }
        if (TextUtils.isEmpty(mPresenter.commitCertInfo.getHeadurl())){
            ToastUtil.showShortToast("请上传头像");
            return;
        }
        // Only the length is checked. Any 18-character text passes, and 17 characters fail.
        if (mPresenter.commitCertInfo.getIdCard().length()!=18){
            ToastUtil.showShortToast("请输入正确身份证号码");
            return;
        }
        // Keeps only images that have a URL, which drops the "add" placeholder. For example,
        // [placeholder, A with URL, B without] becomes [A].
        List<CertImageBean> list = new ArrayList<>();
        for (int i =0 ;i<mPresenter.certInfo.getUserCertImgs().size();i++){
            if (!TextUtils.isEmpty(mPresenter.certInfo.getUserCertImgs().get(i).getUrl())){
                list.add(mPresenter.certInfo.getUserCertImgs().get(i));
            }
        }
        mPresenter.commitCertInfo.setUserCertImgs(list);
        // Profession and cure domain are sent as ids, looked up by display name rather than by the
        // view tag. Example: if the list holds {id 5, name "A"} and the field shows "A", "5" is
        // sent. If no name matches, the display text is sent unchanged, as it is when getSetting
        // has neither answered nor left a cached copy.
        for (int i =0 ; mPresenter.settingBean != null && i< mPresenter.settingBean.getProfession().size(); i++){
            if(mPresenter.settingBean.getProfession().get(i).getName().equals(mPresenter.commitCertInfo.getProfession())){
                mPresenter.commitCertInfo.setProfession(mPresenter.settingBean.getProfession().get(i).getId()+"");
            }
        }
        for (int i =0 ; mPresenter.settingBean != null && i< mPresenter.settingBean.getCureDomain().size(); i++){
            if(mPresenter.settingBean.getCureDomain().get(i).getName().equals(mPresenter.commitCertInfo.getCureDomain())){
                mPresenter.commitCertInfo.setCureDomain(mPresenter.settingBean.getCureDomain().get(i).getId()+"");
            }
        }
        // Submits commitCertInfo. The presenter reports success through saveCertSuccess.
        mPresenter.saveUserCert();
    }

    @Override
    public void saveCertSuccess() {
        dismissLoadingDialog();
        if (pageType==1){
            HomeActivity.start(this);
        }else {
            mPresenter.getCertInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity. In pageType 1 home is then opened, so leaving the
        // onboarding flow still lands on the home screen.
        super.onBackPressed();
        if (pageType==1){
            HomeActivity.start(this);
        }
    }

    @Override
    public void noCommit() {

    }
}
