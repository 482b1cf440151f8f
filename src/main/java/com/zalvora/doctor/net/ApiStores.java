/*
 * Declares the backend endpoints as a Retrofit interface, which RetrofitClient turns into the
 * shared implementation. Every method returns an RxJava Observable of BaseResponse around its
 * payload type, which callers usually subscribe to with a BaseObserver that unwraps the response
 * code. Paths are relative and resolve against BASE_URL plus "/api/". GET methods send arguments
 * as query parameters, POST methods send a fastjson JSONObject or bean body serialized by the
 * FastJson converter, and upload sends one multipart part. Paged lists take size and curPage and
 * return a ListBean of the item type.
 */
package com.zalvora.doctor.net;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.article.bean.CommentBean;
import com.zalvora.doctor.ui.home.bean.BannerItem;
import com.zalvora.doctor.ui.home.bean.CyclopediaBean;
import com.zalvora.doctor.ui.home.bean.ListBean;
import com.zalvora.doctor.ui.home.bean.SubjectBean;
import com.zalvora.doctor.ui.home.bean.TagBean;
import com.zalvora.doctor.ui.home.bean.UpdateInfoBean;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.ui.message.MessageBean;
import com.zalvora.doctor.ui.message.UnReadStatusBean;
import com.zalvora.doctor.ui.mine.entity.CertBean;
import com.zalvora.doctor.ui.mine.entity.IncomeBean;
import com.zalvora.doctor.ui.mine.entity.ProfessionBean;
import com.zalvora.doctor.ui.mine.entity.SettingBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * @description: 所有接口在此
 */
public interface ApiStores {

    /**
     * 发送验证码
     */
    @GET("user/sendCode")
    Observable<BaseResponse<Object>> sendCode(@Query("tel") String tel);

    /**
     * Takes the same single tel query as sendCode; only the path differs, so tel "12345" yields
     * GET user/sendCodeWithToken?tel=12345 below the api base. Like every call, it carries the
     * token header the RetrofitClient interceptor adds, holding whatever
     * SharePreferenceUtil.getToken() returns at send time.
     */
    @GET("user/sendCodeWithToken")
    Observable<BaseResponse<Object>> sendCodeWithToken(@Query("tel") String tel);

    /**
     * 发送找回密码验证码
     */
    @GET("user/sendFindBackPwdCode")
    Observable<BaseResponse<Object>> sendFindBackPwdCode(@Query("tel") String tel);

    /**
     * 登录
     *
     * @param tel:手机号
     * @param code:验证码
     */
    @GET("user/login")
    Observable<BaseResponse<UserBean>> login(@Query("tel") String tel, @Query("code") String code);

    /**
     * Sends the caller's JSONObject as the JSON request body; no field names are fixed here, so
     * the keys are whatever the caller puts in. The UserBean payload reaches onSuccess for codes 8
     * and 3, and also for code 5 when the message is exactly "用户还未绑定微信", so a BaseObserver caller
     * cannot tell those cases apart from the payload alone.
     */
    @POST("user/loginByWX")
    Observable<BaseResponse<UserBean>> loginByWX(@Body JSONObject jsonObject);

    /**
     * 获取用户信息
     */
    @GET("user/getUserInfo")
    Observable<BaseResponse<UserBean>> getUserInfo();

    /**
     * Takes an untyped JSONObject body like loginByWX and returns a UserBean. Nothing here checks
     * its keys, so a wrong or missing one shows up only in the response code, which BaseObserver
     * routes to a toast plus onFailure unless it is 8, 3, 6, or 5 with that exact message.
     */
    @POST("user/bindWxToTel")
    Observable<BaseResponse<UserBean>> bindWxToTel(@Body JSONObject jsonObject);

    /**
     * Unlike login, which puts tel and code in the query string, this call sends its credentials
     * in a JSON body, so they are not part of the request URL.
     */
    @POST("user/loginByPwd")
    Observable<BaseResponse<UserBean>> loginByPwd(@Body JSONObject jsonObject);

    /**
     * The payload type is Object, so nothing is parsed into a bean; the response code alone
     * decides whether BaseObserver runs onSuccess or onFailure.
     */
    @POST("user/setPwd")
    Observable<BaseResponse<Object>> setPwd(@Body JSONObject jsonObject);

    /**
     * Follows the same JSON-body, Object-payload pattern; a code 6 reply makes BaseObserver clear
     * the login and post LogOutEvent, calling neither onSuccess nor onFailure.
     */
    @POST("user/changeTel")
    Observable<BaseResponse<Object>> changeTel(@Body JSONObject jsonObject);

    /**
     * The method is named changeWx, but the path sent is "user/changeWX"; Retrofit uses the
     * annotation string as written, so the path's case is what must match the endpoint.
     */
    @POST("user/changeWX")
    Observable<BaseResponse<Object>> changeWx(@Body JSONObject jsonObject);

    /**
     * PushHelper.saveDeviceTokens calls this with a body of one key, deviceTokens, whose value is
     * the stored push token prefixed with "android_", e.g. {"deviceTokens":"android_abc"}; that
     * caller ignores the result.
     */
    @POST("user/setDeviceTokens")
    Observable<BaseResponse<Object>> setDeviceTokens(@Body JSONObject jsonObject);

    /**
     * 意见反馈
     */
    @POST("user/addFeedback")
    Observable<BaseResponse<Object>> addFeedback(@Body JSONObject jsonObject);

    /**
     * 我的——我的认证
     */
    @GET("user/getUserCert")
    Observable<BaseResponse<CertBean>> getUserCert();

    /**
     * 提交认证信息
     */
    @POST("user/setUserCert")
    Observable<BaseResponse<CertBean>> setUserCert(@Body CertBean.CertInfo certInfo);

    /**
     * 首页 - 全部顶部banner
     */
    @GET("banners/getBanners")
    Observable<BaseResponse<List<BannerItem>>> getBanners();

    /**
     * 首页 - 全部 推荐列表
     */
    @GET("article/getRecommendArticles")
    Observable<BaseResponse<ListBean<ArticleBean>>> getRecommendArticles(@Query("size") int size,
                                                                         @Query("curPage") int curPage);

    /**
     * 首页 - 全部顶部 重点事件
     */
    @GET("article/getImportantEvents")
    Observable<BaseResponse<ListBean<ArticleBean>>> getImportantEvents(@Query("size") int size,
                                                                       @Query("curPage") int curPage);

    /**
     * 首页 - 关注顶部 推荐
     */
    @GET("article/getFeaturedArticles")
    Observable<BaseResponse<ListBean<ArticleBean>>> getFeaturedArticles(@Query("size") int size,
                                                                        @Query("curPage") int curPage);

    /**
     * 首页 - 关注列表
     */
    @GET("article/getAttentionArticles")
    Observable<BaseResponse<ListBean<ArticleBean>>> getAttentionArticles(@Query("size") int size,
                                                                         @Query("curPage") int curPage);

    /**
     * 资讯列表
     * 资讯+论坛列表
     */
    @GET("article/getArticlesByCategoryId")
    Observable<BaseResponse<ListBean<ArticleBean>>> getArticlesByCategoryId(
            @Query("categoryId") int categoryId, @Query("size") int size, @Query("curPage") int curPage);

    /**
     * 特色栏目
     */
    @GET("category/specialSubjects")
    Observable<BaseResponse<ListBean<SubjectBean>>> specialSubjects();

    /**
     * 获取标签
     */
    @GET("category/tags")
    Observable<BaseResponse<List<TagBean>>> tags();

    /**
     * 根据标签获取文章
     */
    @GET("article/getArticlesByTagId")
    Observable<BaseResponse<ListBean<ArticleBean>>> getArticlesByTagId(@Query("tagId") int tagId,
                                                                       @Query("size") int size, @Query("curPage") int curPage);

    /**
     * 百科搜索
     */
    @GET("cyclopedia/searchCyclopedia")
    Observable<BaseResponse<CyclopediaBean>> searchCyclopedia(@Query("searchKey") String searchKey);

    /**
     * 新闻搜索
     */
    @GET("article/searchArticles")
    Observable<BaseResponse<ListBean<ArticleBean>>> searchArticles(@Query("searchKey") String searchKey,
                                                                   @Query("size") int size, @Query("curPage") int curPage);

    /**
     * 文章详情
     */
    @GET("article/detail")
    Observable<BaseResponse<ArticleBean>> articleDetail(@Query("id") int id);

    /**
     * 文章点赞
     */
    @POST("article/apprise")
    Observable<BaseResponse<Object>> apprise(@Body JSONObject jsonObject);

    /**
     * 取消点赞
     */
    @POST("article/cancelApprise")
    Observable<BaseResponse<Object>> cancelApprise(@Body JSONObject jsonObject);

    /**
     * 收藏
     */
    @POST("article/collect")
    Observable<BaseResponse<Object>> collect(@Body JSONObject jsonObject);

    /**
     * 取消收藏
     */
    @POST("article/cancelCollect")
    Observable<BaseResponse<Object>> cancelCollect(@Body JSONObject jsonObject);

    /**
     * 生成COS token
     */
    @GET("setting/getCOSToken")
    Observable<BaseResponse<String>> getCOSToken();

    /**
     * 上传文件
     */
    @Multipart
    @POST("file/upload")
    Observable<BaseResponse<Object>> upload(@Part MultipartBody.Part file);

    /**
     * 全部评论
     */
    @GET("comment/getArticleComment")
    Observable<BaseResponse<ListBean<CommentBean>>> getArticleComment(@Query("size") int size,
                                                                      @Query("curPage") int curPage, @Query("articleId") int articleId);

    /**
     * 添加一级，二级评论
     */
    @POST("comment/addComment")
    Observable<BaseResponse<Object>> addComment(@Body JSONObject jsonObject);

    /**
     * 删除一级，二级评论
     */
    @POST("comment/deleteComment")
    Observable<BaseResponse<Object>> deleteComment(@Body JSONObject jsonObject);

    /**
     * 评论点赞
     */
    @POST("comment/appraiseComment")
    Observable<BaseResponse<Object>> appraiseComment(@Body JSONObject jsonObject);

    /**
     * 取消评论点赞
     */
    @POST("comment/cancelAppraiseComment")
    Observable<BaseResponse<Object>> cancelAppraiseComment(@Body JSONObject jsonObject);

    /**
     * 举报文章
     */
    @POST("article/informArticle")
    Observable<BaseResponse<Object>> informArticle(@Body JSONObject jsonObject);

    /**
     * 举报评论
     */
    @POST("comment/informComment")
    Observable<BaseResponse<Object>> informComment(@Body JSONObject jsonObject);

    /**
     * 下架文章
     */
    @POST("article/pulledArticle")
    Observable<BaseResponse<Object>> pulledArticle(@Body JSONObject jsonObject);

    /**
     * 关注列表
     */
    @GET("attentions/getAttentionUsers")
    Observable<BaseResponse<ListBean<UserBean>>> getAttentionUsers(@Query("size") int size,
                                                                   @Query("curPage") int curPage);


    /**
     * 粉丝列表
     */
    @GET("attentions/getFans")
    Observable<BaseResponse<ListBean<UserBean>>> getFans(@Query("size") int size, @Query("curPage") int curPage);

    /**
     * 关注医生
     */
    @POST("attentions/attentionUser")
    Observable<BaseResponse<Object>> attentionUser(@Body JSONObject jsonObject);

    /**
     * 取消关注
     */
    @POST("attentions/cancelAttention")
    Observable<BaseResponse<Object>> cancelAttention(@Body JSONObject jsonObject);

    /**
     * 我的收藏
     */
    @GET("user/getMyCollections")
    Observable<BaseResponse<ListBean<ArticleBean>>> getMyCollections(@Query("type") int type,
                                                                     @Query("size") int size, @Query("curPage") int curPage);

    /**
     * 获取医生信息
     */
    @GET("user/getDoctorInfo")
    Observable<BaseResponse<UserBean>> getDoctorInfo(@Query("doctorId") int doctorId);

    /**
     * 获取我的文章
     */
    @GET("article/getSelfArticles")
    Observable<BaseResponse<ListBean<ArticleBean>>> getSelfArticles(@Query("size") int size, @Query("curPage") int curPage);

    /**
     * 获取医生发布的文章
     */
    @GET("article/getDoctorArticles")
    Observable<BaseResponse<ListBean<ArticleBean>>> getDoctorArticles(@Query("doctorId") int doctorId, @Query("size") int size, @Query("curPage") int curPage);

    /**
     * 获取设置配置信息
     */
    @GET("setting/getSetting")
    Observable<BaseResponse<SettingBean>> getSetting();

    /**
     * 获取二级评论
     */
    @GET("comment/getChildComment")
    Observable<BaseResponse<ListBean<CommentBean>>> getChildComment(@Query("size") int size, @Query("curPage") int curPage, @Query("commentId") int commentId);

    /**
     * 评论详情
     */
    @GET("comment/detail")
    Observable<BaseResponse<CommentBean>> detail(@Query("commentId") int commentId);

    /**
     * 获取当前用户的职称信息
     */
    @GET("setting/getUserProfession")
    Observable<BaseResponse<List<ProfessionBean>>> getUserProfession();

    /**
     * 检测是否有未读消息
     */
    @GET("oa/notify/hasUnReadMsg")
    Observable<BaseResponse<UnReadStatusBean>> hasUnReadMsg();

    /**
     * 获取当前用户的消息列表
     */
    @GET("oa/notify/messages")
    Observable<BaseResponse<ListBean<MessageBean>>> messages(@Query("size") int size, @Query("curPage") int curPage,
                                                             @Query("messageType") int messageType);

    /**
     * 更新某类消息的已读状态
     */
    @POST("oa/notify/readMessagesByType")
    Observable<BaseResponse<Object>> readMessagesByType(@Body JSONObject jsonObject);

    /**
     * 更新某条消息的已读状态
     */
    @GET("oa/notify/read")
    Observable<BaseResponse<Object>> messagesRead(@Query("id") int id);

    /**
     * 根据 Type 获取医生收益
     */
    @GET("userincome/getIncomeList")
    Observable<BaseResponse<ListBean<IncomeBean>>> getIncomeList(
            @Query("size") int size, @Query("curPage") int curPage, @Query("incomeType") Integer incomeType
            , @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 获取当前用户的总收益
     */
    @GET("userincome/getTotalIncome")
    Observable<BaseResponse<IncomeBean>> getTotalIncome();


    /**
     * 检查是否需要更新
     */
    @GET("update/checkUpdate")
    Observable<BaseResponse<UpdateInfoBean>> checkUpdate(@Query("version") String version);

    /**
     * 确认密码
     */
    @POST("user/confirmPwd")
    Observable<BaseResponse<Object>> confirmPwd(@Body JSONObject jsonObject);
}
