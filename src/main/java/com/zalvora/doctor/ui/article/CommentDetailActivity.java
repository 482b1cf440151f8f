/*
 * Shows one comment with its replies and lets the user reply, like, report, delete or open the
 * picture. The data lives in CommentPresenter's list, which the adapter shares. onCreate sets the
 * comment id, requests the detail and then builds the view; the CommentView callbacks only refresh
 * the adapter, load-more state or dialogs. Replies go through a CommentPopupWindow whose send
 * targets the main comment and, when set, a user. Videos played through Jzvd are released on
 * pause, and back presses go to the player first.
 */
package com.zalvora.doctor.ui.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.databinding.ActivityCommentDetailBinding;
import com.zalvora.doctor.ui.article.adapter.ArticleCommentAdapter;
import com.zalvora.doctor.ui.article.popup.CommentPopupWindow;
import com.zalvora.doctor.ui.article.popup.ConfirmDialog;
import com.zalvora.doctor.ui.article.presenter.CommentPresenter;
import com.zalvora.doctor.ui.article.view.CommentView;
import com.zalvora.doctor.ui.mine.PhotoActivity;
import com.zalvora.doctor.ui.mine.view.CancelPopUpWindow;
import com.zalvora.doctor.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class CommentDetailActivity extends BaseActivity<CommentPresenter> implements CommentView{
    ActivityCommentDetailBinding binding;
    CommentPopupWindow popUpWindow;
    private ArticleCommentAdapter adapter;
    /**
     * Null means the reply goes to the comment itself; otherwise it holds the author of the tapped
     * list item.
     */
    private Integer toUserId;
    public static void start(Context context,int commentId){
        Intent intent=new Intent(context,CommentDetailActivity.class);
        intent.putExtra("commentId",commentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityCommentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The comment id falls back to 0 when the extra is missing.
        mPresenter.commentId=getIntent().getIntExtra("commentId",0);
        mPresenter.getCommentDetail();
        initView();
    }

    private void initView() {
        adapter=new ArticleCommentAdapter(mPresenter.list);
        binding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        binding.rvComment.setAdapter(adapter);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // The bottom comment field always replies to the main comment, so any earlier target user
        // is cleared.
        binding.tvComment.setOnClickListener(v -> {
            toUserId=null;
            comment();
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps on positions 0 and 1 are ignored; from position 2 on, a tap starts a reply
                // to that item's author.
                if(position>1) {
                    toUserId=mPresenter.list.get(position).getUserId();
                    comment();
                }
            }
        });
        // 设置数据加载监听
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
                mPresenter.getCommentList();
            }
        });
        adapter.addChildClickViewIds(R.id.iv_like,R.id.tv_inform,R.id.iv_comment_pic,R.id.tv_comment_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.tv_comment_delete){
                    // Deleting always asks for confirmation, whatever the position.
                    ConfirmDialog confirmDialog=ConfirmDialog.getConfirmDialog("确认要删除这条评论吗？","取消","确认");
                    confirmDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.deleteComment(position);
                            // Rows above position 1 are removed locally at once. For positions 0
                            // and 1 a loading dialog is shown instead, and the row stays until the
                            // presenter answers.
                            if(position>1) {
                                adapter.removeAt(position);
                            }else {
                                showLoadingDialog();
                            }
                        }
                    });
                    confirmDialog.show(CommentDetailActivity.this);
                    return;
                }
                // The delete branch has already returned, so this check only affects like, report
                // and picture taps; an item with delFlag 1 just shows a toast.
                if(mPresenter.list.get(position).delFlag==1){
                    ToastUtil.showShortToast("该评论已删除");
                    return;
                }
                if(view.getId()==R.id.iv_like){
                    mPresenter.appriseComment(position);
                }else if(view.getId()==R.id.tv_inform){
                    CancelPopUpWindow cancelPopUpWindow = new CancelPopUpWindow(CommentDetailActivity.this, "举报",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.inform(position);
                        }
                    });
                    cancelPopUpWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                }else if(view.getId()==R.id.iv_comment_pic&&position==0){
                    PhotoActivity.start(mPresenter.list.get(position).getFileUrl(),mContext);
                }
            }
        });
    }
    private void comment(){
        CommentPopupWindow.OnButtonClickListener clickListener = new CommentPopupWindow.OnButtonClickListener() {
            @Override
            public void send() {
                // Sends the popup's text against the main comment id, with toUserId null for a
                // direct reply.
                mPresenter.comment(popUpWindow.content,mPresenter.commentBean.getId(),toUserId);
            }

            // The media selection and upload callbacks are empty, so this screen only handles text
            // replies.
            @Override
            public void selectImage() {

            }

            @Override
            public void selectVideo() {

            }

            @Override
            public void uploadFileStart() {

            }

            @Override
            public void uploadFileEnd() {

            }

        };
        popUpWindow = new CommentPopupWindow(this
                ,clickListener,mPresenter.commentBean.getId(), 1);
        popUpWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void getCommentSuccess() {
        adapter.getLoadMoreModule().loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadComplete() {
        super.loadComplete();
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCommentEnd() {
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void commentSuccess() {
        ToastUtil.showShortToast("评论成功");
        dismissLoadingDialog();
        // After a reply succeeds, the presenter refreshes and the popup closes.
        mPresenter.refresh();
        popUpWindow.dismiss();
    }

    @Override
    public void appriseCommentSuccess(int i,boolean isApprise) {
        adapter.notifyItemChanged(i);
    }

    @Override
    public void noComment() {
        // Turns load-more off, so the footer stops asking for more pages.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public void loadCommentDetailSuccess() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        // A reported delete success closes the whole screen.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video so it does not keep running after the screen loses focus.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, and then the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
