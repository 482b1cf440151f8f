/*
 * Shows one article with its author header, web body, optional video, keywords and a paged comment
 * list, and handles liking, collecting, following, sharing, reporting and commenting on it. The
 * activity reads the article id from its launch intent, hands it to ArticlePresenter and asks for
 * the data. The presenter calls back through the ArticleView methods, and each of those reads the
 * presenter's articleBean and commentBeans to redraw the screen. One CommentPopupWindow field is
 * shared by the comment dialog, the media picker results and commentSuccess. Weibo share replies
 * come back through onNewIntent or through a recreated intent in onCreate, and comment-like events
 * arrive through EventBus between onCreate and onDestroy.
 */
package com.zalvora.doctor.ui.article;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.databinding.ActivityArticleBinding;
import com.zalvora.doctor.databinding.ViewArticleHeaderBinding;
import com.zalvora.doctor.event.AppriseNotifyEvent;
import com.zalvora.doctor.helper.UserHelper;
import com.zalvora.doctor.ui.article.adapter.ArticleCommentAdapter;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.article.bean.CommentBean;
import com.zalvora.doctor.ui.article.popup.CommentPopupWindow;
import com.zalvora.doctor.ui.article.popup.ConfirmDialog;
import com.zalvora.doctor.ui.article.popup.SharePopupWindow;
import com.zalvora.doctor.ui.article.presenter.ArticlePresenter;
import com.zalvora.doctor.ui.article.view.ArticleView;
import com.zalvora.doctor.ui.home.SearchActivity;
import com.zalvora.doctor.ui.mine.PhotoActivity;
import com.zalvora.doctor.ui.mine.view.CancelPopUpWindow;
import com.zalvora.doctor.utils.CheckLogicUtil;
import com.zalvora.doctor.utils.FileUtils;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.ShareUtils;
import com.zalvora.doctor.utils.ToastUtil;
import com.zalvora.doctor.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleActivity extends BaseActivity<ArticlePresenter> implements ArticleView, IWeiboHandler.Response, View.OnClickListener {

    /**
     * Header views (author, web body, keywords). They are never set as the content view; initView
     * adds layoutArticleInfo as the comment adapter's header, so the header scrolls with the
     * comments.
     */
    ViewArticleHeaderBinding binding;
    /**
     * Page layout: toolbar, bottom action bar, video player and the comment RecyclerView.
     */
    ActivityArticleBinding articleBinding;

    private ArticleCommentAdapter articleCommentAdapter;
    private CommentPopupWindow popUpWindow;
    /**
     * Built when the activity object is constructed, before onCreate runs, and used to ask for
     * storage access before the image or video picker opens.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);

    private IWeiboShareAPI mWeiboShareAPI;//新浪微博分享

    /**
     * Puts the article id under "id". onCreate reads it back with a default of 0 when the extra is
     * missing.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏和导航栏状态
        showFullScreen();
        // Both bindings are inflated before initEvent and initComment run, because those methods
        // attach listeners to views in both of them.
        binding = ViewArticleHeaderBinding.inflate(this.getLayoutInflater());
        articleBinding = ActivityArticleBinding.inflate(this.getLayoutInflater());
        setContentView(articleBinding.getRoot());

        // The id has to be on the presenter before getData runs, because getData is what loads the
        // article and its comments.
        mPresenter.articleId = getIntent().getIntExtra("id", 0);
        showLoading();
        mPresenter.getData();
        initEvent();
        initComment();


        //微博分享
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");

        // The Weibo API must exist before this call, so it is created first.
        if (savedInstanceState != null) {
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);//当 Activity 被重新初始化时，该 Activity 处于后台，并且 Activity 的进程被系统回收，回收前，Activity 的 Intent 保留了当前微博请求的数据，用户再次点击  ,这时候需要将数据取回来重新
        }
        //注册
        EventBus.getDefault().register(this);
    }

    private void initEvent() {
        //评价
        articleBinding.tvCommentButton.setOnClickListener(v -> comment());
        //返回
        articleBinding.ivBack.setOnClickListener(v -> onBackPressed());
        //关注
        binding.ctvFollow.setOnClickListener(v -> mPresenter.attentionUser());
        //点赞
        articleBinding.ivLike.setOnClickListener(v -> mPresenter.appriseStatus());
        //收藏
        articleBinding.ivCollect.setOnClickListener(v -> mPresenter.collectStatus());
        //分享
        articleBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePopupWindow popUpWindow = new SharePopupWindow(ArticleActivity.this);
                // The activity is the popup's click listener, so the share target the user picks
                // is handled in onClick at the end of this class.
                popUpWindow.setListener(ArticleActivity.this);
                popUpWindow.setTitle(mPresenter.articleBean.getTitle());
                popUpWindow.setContent(mPresenter.articleBean.getDescription());
                popUpWindow.setUrl(mPresenter.articleBean.getShareUrl());
                popUpWindow.setImageUrl(mPresenter.articleBean.getImage());
                popUpWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
            }
        });
        articleBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the author id string with the logged-in user's id turned into text,
                // e.g. "42" equals "" + 42. The result chooses the dialog label: take the article
                // down for the author, report it for anyone else.
                boolean myArticle = mPresenter.articleBean.getCreateBy().equals("" + SharePreferenceUtil.getUserInfo().getUserId());
                CancelPopUpWindow cancel = new CancelPopUpWindow(mContext, myArticle ? "下架文章" : "举报文章", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myArticle) {
                            mPresenter.pullArticle();
                        } else {
                            mPresenter.informArticle();
                        }
                    }
                });
                cancel.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
            }
        });
        binding.layoutDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's page, with the author id parsed from the createBy string.
                DoctorActivity.start(ArticleActivity.this, CheckLogicUtil.parseInt(mPresenter.articleBean.getCreateBy()));
            }
        });

    }


    private void initComment() {
        //防止滑动失效
        articleBinding.rvComment.setNestedScrollingEnabled(false);
        articleCommentAdapter = new ArticleCommentAdapter(mPresenter.commentBeans);
        articleBinding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        articleBinding.rvComment.setAdapter(articleCommentAdapter);
        articleCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Click positions are looked up in commentBeans and used to open that comment's detail
            // page.
            CommentDetailActivity.start(ArticleActivity.this, mPresenter.commentBeans.get(position).getId());
        });

        //加载更多
        articleCommentAdapter.getLoadMoreModule().setEnableLoadMore(true);
        articleCommentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadMore runs before getArticleComment, so the request uses whatever paging
                // state loadMore has just set. The result comes back through loadCommentSuccess or
                // loadCommentEnd.
                mPresenter.loadMore();
                mPresenter.getArticleComment();
            }
        });
        // Only the views listed here send clicks to the item-child listener below.
        articleCommentAdapter.addChildClickViewIds(R.id.iv_like, R.id.tv_inform, R.id.iv_comment_pic, R.id.tv_comment_delete);
        articleCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //删除评论
                if(view.getId()==R.id.tv_comment_delete){
                    ConfirmDialog confirmDialog = ConfirmDialog.getConfirmDialog("确认要删除这条评论吗？", "取消", "确认");
                    confirmDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.deleteComment(position);
                            // The row is removed at once, right after the presenter is asked to
                            // delete it on the server, without waiting for a reply.
                            adapter.removeAt(position);
                        }
                    });
                    confirmDialog.show(ArticleActivity.this);
                    return;
                }

                // A comment with delFlag 1 cannot be liked, reported or opened; a toast tells the
                // user it was deleted.
                if(mPresenter.commentBeans.get(position).delFlag==1){
                    ToastUtil.showShortToast("该评论已删除");
                    return;
                }

                //点赞
                if (view.getId() == R.id.iv_like) {
                    // The row is redrawn later, in appriseCommentSuccess.
                    mPresenter.appriseComment(position);
                    //举报评论
                } else if (view.getId() == R.id.tv_inform) {
                    CancelPopUpWindow window = new CancelPopUpWindow(ArticleActivity.this, "举报", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.inform(position);
                        }
                    });
                    window.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                    //打开图片
                } else if (view.getId() == R.id.iv_comment_pic) {
                    PhotoActivity.start(mPresenter.commentBeans.get(position).getFileUrl(), mContext);
                }
            }
        });


        //防止播放视频正在播放，滑动时重复播放
        articleBinding.rvComment.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                Log.i(TAG, "onChildViewAttachedToWindow: ");
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A detached row whose player holds the URL that is playing now stops all videos.
                // A player in fullscreen keeps playing, because leaving the list does not hide it.
                Log.i(TAG, "onChildViewDetachedFromWindow: ");
                Jzvd jzvdPlayer = view.findViewById(R.id.video_comment);
                if (jzvdPlayer != null && Jzvd.CURRENT_JZVD != null &&
                        jzvdPlayer.jzDataSource != null && jzvdPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }

            }
        });
    }


    @Override
    protected ArticlePresenter createPresenter() {
        return new ArticlePresenter(this);
    }

    /**
     * Called by the presenter once articleBean is filled; all header drawing happens in initView.
     */
    @Override
    public void loadArticleSuccess() {
        initView();
    }

    @Override
    public void loadCommentSuccess() {
        // Completing the load-more state lets the adapter ask for the next page when the user
        // reaches the end again.
        articleCommentAdapter.getLoadMoreModule().loadMoreComplete();
        articleCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadComplete() {
        super.loadComplete();
        dismissLoadingDialog();
    }

    @Override
    public void loadCommentEnd() {
        // Stops further load-more calls once the presenter reports there are no more comments.
        articleCommentAdapter.getLoadMoreModule().loadMoreEnd();
    }


    private void initView() {
        ArticleBean bean = mPresenter.articleBean;
        // Once the header is added, adapter position 0 is the header, and comment i sits at
        // adapter position i + 1.
        articleCommentAdapter.setHeaderView(binding.layoutArticleInfo);

        boolean myArticle = mPresenter.articleBean.getCreateBy().equals("" + SharePreferenceUtil.getUserInfo().getUserId());
        // The more button is shown only on the author's own article, using the same id check as
        // its click handler.
        articleBinding.ivMore.setVisibility(myArticle ? View.VISIBLE : View.GONE);

        //视频文章
        if (bean.getArticle_type() == 1) {
            articleBinding.jzVideo.setVisibility(View.VISIBLE);
            // Only article_type 1 gets the player. The video path is prefixed with
            // GlideUtils.baseUrl to form the full address.
            articleBinding.jzVideo.setUp(GlideUtils.baseUrl + bean.getVideoUrl(), "");
            GlideUtils.loadImageView(bean.getVideoImage(), articleBinding.jzVideo.posterImageView);
        } else {
            articleBinding.jzVideo.setVisibility(View.GONE);
        }

        GlideUtils.loadRoundRectImageView(bean.getAvatar(), binding.ivHead, 8);
        binding.tvDoctorName.setText(bean.getUserName());
        // Empty parts become empty strings around the separator: hospital "A" with no domain shows
        // "A | ".
        binding.tvHospital.setText((TextUtils.isEmpty(bean.getHospitalName()) ? "" : bean.getHospitalName()) +
                " | " + (TextUtils.isEmpty(bean.getCureDomain()) ? "" : bean.getCureDomain()));
        UserHelper.setProfessionText(binding.tvPosition, bean.getProfession(), bean.getProfessionColor(), bean.getProfessionBgColor());
        binding.tvTime.setText(bean.getCreateDate());
        binding.tvArticleTitle.setText(bean.getTitle());
        binding.tvReadNumber.setText("阅读 " + bean.getHits());
        binding.tvCollectNumber.setText("收藏 " + bean.getCollectNum());
        articleBinding.tvNumber.setText("" + bean.getCollectNum());
        articleBinding.tvLikeNumber.setText("" + bean.getAppraiseNum());
        // Position and hospital are shown only when isOfficial is empty, and hidden whenever it
        // has any text.
        binding.tvPosition.setVisibility(TextUtils.isEmpty(bean.getIsOfficial()) ? View.VISIBLE : View.GONE);
        binding.tvHospital.setVisibility(TextUtils.isEmpty(bean.getIsOfficial()) ? View.VISIBLE : View.GONE);
        // The author block is hidden for categoryId "2" and left in its layout state for any other
        // category.
        if (bean.getCategoryId().equals("2")) {
            binding.layoutDoctor.setVisibility(View.GONE);
        }
        String html = bean.getHtmlContent();
        binding.wbContent.getSettings().setJavaScriptEnabled(true);
        binding.wbContent.setHorizontalScrollBarEnabled(false);
        binding.wbContent.setVerticalScrollBarEnabled(false);

        // Page scripts can call the JavascriptInterface methods below through the name
        // JSInterfaceSO, which is why JavaScript is turned on above.
        binding.wbContent.addJavascriptInterface(new JavascriptInterface(), "JSInterfaceSO");
        // Relative links and resources in the HTML resolve against the given base URL. No history
        // URL is kept.
        binding.wbContent.loadDataWithBaseURL("https://doctor.example", html, "text/html", "UTF-8", null);
        binding.wbContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        binding.wbContent.setFocusable(false);
        //设置关键词
        if (bean.getKeywordList() != null && bean.getKeywordList().size() > 0) {
            View view = getLayoutInflater().inflate(R.layout.article_keywords, null);
            TextView tvKeyword = view.findViewById(R.id.tv_keyword);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int index = 0;
            for (String keyword : bean.getKeywordList()) {
                // Each keyword adds "#" + keyword + "# ", which is keyword.length() + 3
                // characters. For "abc" this appends "#abc# " at 0..6, and the next keyword starts
                // at 6.
                builder.append("#" + keyword + "# ");
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Each span captures its own keyword, so a tap opens search for exactly
                        // that word.
                        Intent intent = new Intent(mContext, SearchActivity.class);
                        intent.putExtra("keyword", keyword);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //去掉下划线
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                };
                // The span runs from index to index + length + 3, covering both # signs and the
                // trailing space, so the ranges join without a gap.
                builder.setSpan(span, index, index + keyword.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffb000")), index, index + keyword.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // index has to advance by the same length that was appended, or the later spans
                // would drift off their words.
                index += 3 + keyword.length();
            }
            // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans.
            tvKeyword.setMovementMethod(LinkMovementMethod.getInstance());
            tvKeyword.setText(builder);
            Button btnInform = view.findViewById(R.id.btn_inform);
            btnInform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CancelPopUpWindow cancel = new CancelPopUpWindow(mContext, "举报文章", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.informArticle();
                        }
                    });
                    cancel.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                }
            });
            // The keyword view is added to the header content below the article body.
            binding.layoutContent.addView(view);
        }

        binding.tvCommentNumber.setText("共" + bean.getCommentNum() + "条评论");
        // The state views are set up through the same methods the presenter calls after a toggle,
        // so the first draw and later updates look the same.
        attentionSuccess(mPresenter.articleBean.isAttention());
        appraiseStatus(bean.isAppraise());
        collectStatus(bean.isCollect());
        //加载图片
        Glide.with(this).asBitmap().listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).load(mPresenter.articleBean.getImage()).preload(100, 100);
    }

    @Override
    public void appraiseStatus(boolean isAppraise) {
        // The count is read from articleBean and not from the flag, so the presenter must update
        // appraiseNum before it calls this.
        articleBinding.ivLike.setImageResource(isAppraise ? R.mipmap.ic_like : R.mipmap.ic_unlike);
        articleBinding.tvLikeNumber.setText("" + mPresenter.articleBean.getAppraiseNum());
    }

    @Override
    public void collectStatus(boolean isCollect) {
        // As with likes, both collect counts come from articleBean, which must already hold the
        // new number.
        articleBinding.ivCollect.setImageResource(isCollect ? R.mipmap.ic_collect_select : R.mipmap.ic_collect_unselect);
        binding.tvCollectNumber.setText("收藏 " + mPresenter.articleBean.getCollectNum());
        articleBinding.tvNumber.setText("" + mPresenter.articleBean.getCollectNum());
    }

    @Override
    public void appriseCommentSuccess(int position, boolean isApprise) {
        // The + 1 skips the header row at adapter position 0, so comment 0 is redrawn at adapter
        // position 1.
        articleCommentAdapter.notifyItemChanged(position + 1);
    }

    @Override
    public void attentionSuccess(boolean attention) {
        // Followed shows grey text and a grey 1dp border; not followed shows orange text and an
        // orange 1dp border.
        if (attention) {
            binding.ctvFollow.setText("已关注");
            binding.ctvFollow.setTextColor(Color.parseColor("#CCCCCC"));
            binding.ctvFollow.setStrokeColorAndWidth(UIUtils.dip2px(1), Color.parseColor("#CCCCCC"));
        } else {
            binding.ctvFollow.setText("关注");
            binding.ctvFollow.setTextColor(Color.parseColor("#FFB000"));
            binding.ctvFollow.setStrokeColorAndWidth(UIUtils.dip2px(1), Color.parseColor("#FFB000"));
        }
    }


    /**
     * Builds a new CommentPopupWindow each time and stores it in popUpWindow. onActivityResult and
     * commentSuccess then work on this latest instance.
     */
    private void comment() {
        //评价弹窗
        CommentPopupWindow.OnButtonClickListener listener = new CommentPopupWindow.OnButtonClickListener() {
            @Override
            public void selectImage() {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        getImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // Request code 10001 marks an image pick in onActivityResult.
                        startActivityForResult(getImage, 10001);
                    }
                });

            }

            @Override
            public void selectVideo() {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        //判断视频大小是否合规，以及获取视频的宽和高
                        Intent getVideo = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        getVideo.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                        // Request code 10002 marks a video pick in onActivityResult.
                        startActivityForResult(getVideo, 10002);
                    }
                });
            }

            @Override
            public void uploadFileStart() {
                showLoadingDialog();
            }

            @Override
            public void uploadFileEnd() {
                dismissLoadingDialog();
            }

            @Override
            public void send() {
                dismissLoadingDialog();
                showLoadingDialog();
                // Sends the text together with whatever attachment type, file name and size
                // onActivityResult or the popup have stored on the window.
                mPresenter.comment(popUpWindow.content, popUpWindow.belongId, popUpWindow.belongType, popUpWindow.commentType,
                        popUpWindow.fileName, popUpWindow.width, popUpWindow.height);
            }
        };
        popUpWindow = new CommentPopupWindow(this, listener, mPresenter.articleId, 0);
        popUpWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void commentSuccess() {
        // Closes the popup only after the presenter reports that the post succeeded, so a failed
        // post leaves the input open.
        popUpWindow.dismiss();
    }

    /**
     * 选中的文件路径
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice usually returns no data, so nothing is attached.
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK && requestCode == 10001) {
            // 将图片的Uri，转换为绝对路径
            Uri uri = data.getData();
            // The image branch runs only with RESULT_OK, and it needs a real file path from the
            // content Uri.
            String path = FileUtils.getImageFilePath(this, uri);
            // A picture the gallery gives no file for is not attached.
            if (path == null) {
                return;
            }
            // commentType 1 marks an image attachment for send().
            popUpWindow.commentType = 1;
            popUpWindow.setPath(path);
        } else if (requestCode == 10002) {
            //选中视频的路径
            Uri uri = data.getData();
            // Asks for the file path (DATA) and the duration; the _ID column is requested but not
            // read.
            String[] proj = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            // A video the gallery gives no row for is not attached.
            if (cursor == null) {
                return;
            }
            // An empty cursor is closed before returning, so the cursor is closed on every path
            // after a successful query.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(proj[1]));
            int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            cursor.close();
            // Durations are in milliseconds, so anything longer than 60000, one minute, is refused
            // with a toast.
            if (duration > 60000) {
                ToastUtil.showShortToast("视频过长");
            } else {
                try {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(path);

                    String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    mmr.release();

                    //高和宽有时候是反的
                    popUpWindow.width = Integer.parseInt(rotation) % 180 == 0 ? Integer.parseInt(width) : Integer.parseInt(height);
                    popUpWindow.height = Integer.parseInt(rotation) % 180 == 0 ? Integer.parseInt(height) : Integer.parseInt(width);
                } catch (Exception e) {
                    // If any metadata value is missing, parseInt throws and only the stack trace
                    // is printed; width and height keep their earlier values, and the video is
                    // still attached below.
                    e.printStackTrace();
                }

                // commentType 2 marks a video attachment for send().
                popUpWindow.commentType = 2;
                popUpWindow.setPath(path);
            }

        }
    }

    @Override
    public void noComment() {
        //无评论

    }

    @Override
    public void uploadSuccess(String fileName) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first, for example to leave fullscreen, and closes the page
        // only when the player did not handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        //0 成功，1 取消，2 失败
        switch (baseResponse.errCode) {
            case 0:
                ToastUtil.showShortToast("分享成功");
                break;
            case 1:

                ToastUtil.showShortToast("分享取消");
                break;
            case 2:

                ToastUtil.showShortToast("分享失败");
                break;
        }

    }

    /**
     * Methods marked with the annotation are the only ones page scripts can call through
     * JSInterfaceSO.
     */
    public class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public void startPhotoActivity(String url) {
            PhotoActivity.start(url, mContext);
        }


        @android.webkit.JavascriptInterface
        public void openProduct(String schemUrl, String httpsUrl) {
            try {
                // First tries the scheme URL with the custom category. startActivity throws when
                // no app handles it, which leads to the catch below.
                Intent weexIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemUrl));
                weexIntent.addCategory("com.zalvora.android.intent.category.WEEX");
                weexIntent.addCategory(Intent.CATEGORY_DEFAULT);
                weexIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(weexIntent);
            } catch (Exception e) {
                Uri http = Uri.parse(httpsUrl);
                // The fallback link opens only when its scheme is http or https, in any letter
                // case; any other scheme is dropped without a message.
                if (!isWebUri(http)) {
                    return;
                }
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, http);
                storeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(storeIntent);
            }

        }
    }

    private static boolean isWebUri(Uri uri) {
        // A null Uri or a Uri with no scheme gives null, and equalsIgnoreCase(null) is false, so
        // both return false.
        String scheme = uri == null ? null : uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void shareWeibo(Bitmap bitmap) {
        // Without the Weibo app installed, the user gets a toast and nothing is sent.
        if (!mWeiboShareAPI.isWeiboAppInstalled()) {
            ToastUtil.showShortToast("您还没有安装微博");
            return;
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        WebpageObject mediaObject = new WebpageObject();
        // Each share gets a fresh GUID, and the request transaction is the current time in
        // milliseconds.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = mPresenter.articleBean.getTitle();
        mediaObject.description = mPresenter.articleBean.getDescription();
        // The thumbnail is the bitmap that onClick has just loaded.
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = mPresenter.articleBean.getShareUrl();
        mediaObject.defaultText = "微博分享";

        weiboMessage.mediaObject = mediaObject;

        SendMultiMessageToWeiboRequest sendWeiboRequest = new SendMultiMessageToWeiboRequest();
        sendWeiboRequest.transaction = String.valueOf(System.currentTimeMillis());
        sendWeiboRequest.multiMessage = weiboMessage;

        mWeiboShareAPI.sendRequest(sendWeiboRequest);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo sends its result back to this activity as a new intent; passing it on leads to
        // onResponse.
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Subscribe
    public void appriseEvent(AppriseNotifyEvent event) {
        // Only type 2 events change comment likes here.
        if (event.getType() == 2) {
            //设置评论点赞
            for (int i = 0; i < mPresenter.commentBeans.size(); i++) {
                CommentBean bean = mPresenter.commentBeans.get(i);
                if (bean.getId() == event.getId()) {
                    bean.setAppraise(event.isApprise());
                    // appraiseNum is stored as a string, so it is parsed, changed and turned back
                    // into text: "5" becomes "6" on a like and "4" on an unlike.
                    int appraise = CheckLogicUtil.parseInt(bean.getAppraiseNum());
                    bean.setAppraiseNum((event.isApprise() ? appraise + 1 : appraise - 1) + "");
                    // The list is refreshed once for each matching comment.
                    articleCommentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Receives the share popup's clicks. The cover bitmap is loaded first because both WeChat
        // and Weibo shares need it as a thumbnail.
        showLoading();
        Glide.with(this).asBitmap().listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // If the image fails to load, the loading dialog is dismissed and no share is
                // sent.
                dismissLoadingDialog();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                dismissLoadingDialog();
                // The id of the clicked share target chooses the channel; moments passes 2 and
                // chat passes 1 to wechatShare, and any other id does nothing.
                switch (v.getId()) {
                    case R.id.tv_moment:
                        ShareUtils.wechatShare(mPresenter.articleBean.getShareUrl(), mPresenter.articleBean.getTitle(),
                                mPresenter.articleBean.getDescription(), resource, 2);
                        break;
                    case R.id.tv_wechat:
                        ShareUtils.wechatShare(mPresenter.articleBean.getShareUrl(), mPresenter.articleBean.getTitle(),
                                mPresenter.articleBean.getDescription(), resource, 1);
                        break;
                    case R.id.tv_weibo:
                        shareWeibo(resource);
                        break;
                    default:
                }
                return false;
            }
        }).load(mPresenter.articleBean.getImage()).preload(100, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
