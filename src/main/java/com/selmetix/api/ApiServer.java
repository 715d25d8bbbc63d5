/*
 * Declares the app's HTTP calls as a Retrofit service interface, so Retrofit can generate the code
 * that builds each POST request and turns the reply into typed objects. Form-encoded methods send
 * each annotated argument as a form field, and most of them pass requestType first and lang last.
 * Multipart methods take their fields from a map of RequestBody values, and sometimes also from
 * lists of ready-built file parts. Most calls yield an RxJava Observable of a BaseModel envelope
 * whose type argument is the expected payload, while a few yield a Flowable of the raw body text.
 * No request is sent until a caller subscribes to the returned stream.
 */
package com.selmetix.api;

import com.selmetix.activity.SplashPictureBean;
import com.selmetix.activity.classify.menu.Menu2Bean;
import com.selmetix.activity.classify.menu.MenuListBean;
import com.selmetix.activity.classify.menu.NewsMenu;
import com.selmetix.activity.consult.detail.CommentBean;
import com.selmetix.activity.consult.detail.ConsultDetailBean;
import com.selmetix.activity.consult.detail.RankingBean;
import com.selmetix.activity.consult.list.InformationBean;
import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.activity.home.consulation.SearchBean;
import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.activity.home.interaction.cci.CciBean;
import com.selmetix.activity.home.interaction.cci.CciListBean;
import com.selmetix.activity.home.interaction.cci.CciTypeBean;
import com.selmetix.activity.home.interaction.cci.InfoCheckBean;
import com.selmetix.activity.home.interaction.cci.IsFollowBean;
import com.selmetix.activity.home.interaction.cci.detail.CciDetailBean;
import com.selmetix.activity.home.interaction.cci.topDetail.CciTopBean;
import com.selmetix.activity.home.interaction.cci.topDetail.TopCciDetailBean;
import com.selmetix.activity.home.interaction.certified.CertifiedBean;
import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.activity.home.interaction.coalfor.CoalForBean;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalBean;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailBean;
import com.selmetix.activity.home.interaction.coalring.CoalRingBean;
import com.selmetix.activity.home.interaction.coalring.MoreDaKaBean;
import com.selmetix.activity.home.interaction.coalring.MoreDiquBean;
import com.selmetix.activity.home.interaction.coalring.TxlFriendBean;
import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.activity.home.interaction.dataExpress.all.DataExpressBlockBean;
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsBean;
import com.selmetix.activity.home.interaction.dataExpress.datails.RecommendDataSDBean;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsBean;
import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.activity.home.interaction.express.number.EnterNumberBean;
import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.activity.home.interaction.express.send.TagsBean;
import com.selmetix.activity.home.interaction.industry.IndustryDetailsBean;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsBean;
import com.selmetix.activity.home.interaction.market.details.RecommendMarketDiscussionBean;
import com.selmetix.activity.home.interaction.market.search.SearchMarketBean;
import com.selmetix.activity.home.interaction.myinteraction.InteractionBean;
import com.selmetix.activity.home.interaction.myinteraction.ScoreListBean;
import com.selmetix.activity.home.interaction.popularity.PopularityBean;
import com.selmetix.activity.home.interaction.popularity.popularityRank.PopularityRankBean;
import com.selmetix.activity.home.interaction.popularity.recommendDetail.RecommendPopularityDetailBean;
import com.selmetix.activity.home.interaction.popularity.recommendPopularity.RecommendPopularityBean;
import com.selmetix.activity.home.interaction.reputation.MyRepBean;
import com.selmetix.activity.home.interaction.reputation.ReputationBean;
import com.selmetix.activity.home.interaction.seekhelp.SNewSeekHelpBean;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailBean;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.activity.home.interaction.seekhelp.send.LabelBean;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageDetailBean;
import com.selmetix.activity.home.interaction.yellowpages.YellowRightBean;
import com.selmetix.activity.home.user.UserBean;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.activity.login.register.CountryBean;
import com.selmetix.activity.mine.cart.ShoppingBean;
import com.selmetix.activity.mine.collection.MyCollection1Bean;
import com.selmetix.activity.mine.collection.MyCollection2Bean;
import com.selmetix.activity.mine.collection.MyCollection3Bean;
import com.selmetix.activity.mine.collection.MyCollection5Bean;
import com.selmetix.activity.mine.collection.MyCollection7Bean;
import com.selmetix.activity.mine.collection.MyCollection8Bean;
import com.selmetix.activity.mine.directory.MyDirectoryBean;
import com.selmetix.activity.mine.express.MyExpressBean;
import com.selmetix.activity.mine.fans.EachFansBean;
import com.selmetix.activity.mine.follow.FollowMeBean;
import com.selmetix.activity.mine.help.MySeekHelpBean;
import com.selmetix.activity.mine.jurisdiction.JurisdictionBean;
import com.selmetix.activity.mine.market.MyMarketBean;
import com.selmetix.activity.mine.myfollow.MyFollowBean;
import com.selmetix.activity.mine.order.OrderBean;
import com.selmetix.activity.mine.service.CustomBean;
import com.selmetix.activity.mine.supply.MySupplyBean;
import com.selmetix.activity.mine.userdata.UserMessageBean;
import com.selmetix.activity.mine.yellow.industry.TypeBean2;
import com.selmetix.activity.pay.ConfirmOrderBean;
import com.selmetix.activity.pay.PayPalBean;
import com.selmetix.activity.pay.WXPayBean;
import com.selmetix.activity.price.allData.PriceBean;
import com.selmetix.activity.price.allData.details.PriceDetailDataBean;
import com.selmetix.activity.price.list.PriceListBean;
import com.selmetix.activity.price.list.detail.PriceNewDetailBean;
import com.selmetix.activity.record.allData.RecordBean;
import com.selmetix.activity.record.allData.details.DataQueryDataBean;
import com.selmetix.activity.record.list.RecordListBean;
import com.selmetix.activity.record.list.detail.RecordNewDetailBean;
import com.selmetix.activity.userhome.PraiseBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.AliPayBean;
import com.selmetix.bean.BaseBean;
import com.selmetix.bean.BaseIntBean;
import com.selmetix.bean.HeHuiDaBean;
import com.selmetix.bean.HuiDaBean;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.bean.ZanPhotoBean;
import com.selmetix.version.VersionUpdateModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Several server paths appear on more than one method, each with a different set of fields. For
 * example, Express_v1/index is used by ExpressIndex, ExpressIndexs, HotExpressIndex,
 * VipExpressIndex and three multipart filters. This lets a caller choose which filters the server
 * receives by choosing the method. Retrofit leaves a form field out of the body when its String
 * argument is null. An int argument is always sent, so a zero page or type still reaches the
 * server as 0. Overloads such as HelpComment and ValidateCode are told apart by Java's normal
 * overload resolution on argument types.
 */
public interface ApiServer {
    //添加到购物车（非会员）
    @FormUrlEncoded
    @POST("cart-v1/add-2-shopping-trolley")
    Observable<BaseModel<Object>> AddDataShopping(@Field("requestType") String requestType,
                                                         @Field("moduleId") String moduleId,
                                                         @Field("tableName") String tableName,
                                                         @Field("mId") int mId,
                                                         @Field("months") String months,
                                                         @Field("lang") String lang);
    //会员添加到菜单
    @FormUrlEncoded
    @POST("common/add-one-menu")
    Observable<BaseModel<Object>> AddOneMenu(@Field("requestType") String requestType,
                                                    @Field("moduleId") int moduleId,
                                                    @Field("flag") int flag,
                                                    @Field("lang") String lang);

    //添加到购物车
    @FormUrlEncoded
    @POST("cart/add-2-shopping-trolley")
    Observable<BaseModel<Object>> AddShopping(@Field("requestType") String requestType,
                                                     @Field("moduleId") String moduleId,
                                                     @Field("months") String months,
                                                     @Field("lang") String lang);


    //添加到购物车
    @FormUrlEncoded
    @POST("cart/add-2-shopping-trolley")
    Observable<BaseModel<Object>> AddShopping2(@Field("requestType") String requestType,
                                                     @Field("moduleId") String moduleId,
                                                     @Field("months") String months,
                                                     @Field("newsId") String newsId,
                                                     @Field("lang") String lang);
    //支付宝获取支付信息
    @FormUrlEncoded
    @POST("pay/ali-pay")
    Observable<BaseModel<AliPayBean>> AliPay(@Field("requestType") String requestType,
                                                    @Field("orderId") String orderId,
                                                    @Field("payType") String payType,
                                                    @Field("lang") String lang);

    //支付宝回调通知
    @FormUrlEncoded
    @POST("pay/ali-pay-result")
    Observable<BaseModel<Object>> AliPayResult(@Field("requestType") String requestType,
                                                      @Field("orderId") String orderId,
                                                      @Field("payType") String payType,
                                                      @Field("lang") String lang);

    //我的添加我的菜单
    @FormUrlEncoded
    @POST("all_menu_v1/add")
    Observable<BaseModel<Object>> AllMenuAdd(@Field("requestType") String requestType,
                                                    @Field("action") String action,
                                                    @Field("m_id") String m_id,
                                                    @Field("lang") String lang);

    //删除用户设置的菜单
    @FormUrlEncoded
    @POST("all_menu/del")
    Observable<BaseModel<Object>> AllMenuDel(@Field("requestType") String requestType,
                                                    @Field("action") String action,
                                                    @Field("m_id") String m_id,
                                                    @Field("lang") String lang);

    //查看用户信息
    @FormUrlEncoded
    @POST("common/basicinfo-search")
    Observable<BaseModel<UserBean>> BasicinfoSearch(@Field("requestType") String requestType,
                                                           @Field("keywords") String keywords,
                                                           @Field("pageIndex") int pageIndex,
                                                           @Field("pageSize") int pageSize,
                                                           @Field("lang") String lang);
    //完善用户信息
    @FormUrlEncoded
    @POST("login/bind-account")
    Observable<BaseModel<Object>> BindAccount(@Field("requestType") String requestType,
                                                     @Field("type") String type,
                                                     @Field("username") String username,
                                                     @Field("password") String password,
                                                     @Field("openid") String openid,
                                                     @Field("unionid") String unionid,
                                                     @Field("lang") String lang);
    //CCI指数收藏列表
    @FormUrlEncoded
    @POST("collection/index")
    Observable<BaseModel<MyCollection8Bean>> CciCollection(@Field("requestType") String requestType,
                                                                  @Field("table_name") String table_name,
                                                                  @Field("page") int page,
                                                                  @Field("lang") String lang);

    //行情预报列表
    @Multipart
    @POST("cci")
    Observable<BaseModel<CciListBean>> CciGetCci(@PartMap Map<String, RequestBody> map);


    //指数分类列表
    @FormUrlEncoded
    @POST("cci/get_cci_classes")
    Observable<BaseModel<List<CciTypeBean>>> CciGetCciClasses(@Field("requestType") String requestType,
                                                              @Field("lang") String lang);
    //CCI指数详情
    @FormUrlEncoded
    @POST("cci/show")
    Observable<BaseModel<CciDetailBean>> CciShow(@Field("requestType") String requestType,
                                                        @Field("id") String id,
                                                        @Field("device") String device,
                                                        @Field("show_my_follow") String show_my_follow,
                                                        @Field("lang") String lang);
    //CCI指数添加关注
    @FormUrlEncoded
    @POST("cci/cci_user_del")
    Observable<BaseModel<Object>> CciUserAdd(@Field("requestType") String requestType,
                                                    @Field("lang") String lang);
    //CCI指数取消关注
    @FormUrlEncoded
    @POST("cci/cci_user_add")
    Observable<BaseModel<Object>> CciUserDel(@Field("requestType") String requestType,
                                                    @Field("lang") String lang);
    //CCI指数是否关注
    @FormUrlEncoded
    @POST("cci/cci_user_is")
    Observable<BaseModel<IsFollowBean>> CciUserIs(@Field("requestType") String requestType,
                                                         @Field("lang") String lang);
//验证用户名
    @FormUrlEncoded
    @POST("register/check-user-name")
    Observable<BaseModel<ForeignerBean>> CheckUserName(@Field("requestType") String requestType,
                                                              @Field("username") String username,
                                                              @Field("lang") String lang);
    //煤圈 同城网友列表
    @FormUrlEncoded
    @POST("coal_ring/city_user_list")
    Observable<BaseModel<MoreDiquBean>> CityUserList(@Field("requestType") String requestType,
                                                            @Field("page") int page,
                                                            @Field("show_my_follow") String show_my_follow,
                                                            @Field("lang") String lang);

    //煤圈--列表
    @FormUrlEncoded
    @POST("coal_ring")
    Observable<BaseModel<CoalRingBean>> CoalRing(@Field("requestType") String requestType,
                                                        @Field("my_link_json") String my_link_json,
                                                        @Field("show_my_follow") String show_my_follow,
                                                        @Field("lang") String lang);

    //煤炭信息收藏列表
    @FormUrlEncoded
    @POST("collection/index")
    Observable<BaseModel<MyCollection1Bean>> Collection(@Field("requestType") String requestType,
                                                               @Field("table_name") String table_name,
                                                               @Field("page") int page,
                                                               @Field("lang") String lang);

    //电子电商列表
    @FormUrlEncoded
    @POST("collection/index")
    Observable<BaseModel<MyCollection5Bean>> Collection2(@Field("requestType") String requestType,
                                                                @Field("table_name") String table_name,
                                                                @Field("page") int page,
                                                                @Field("lang") String lang);

    //添加收藏
    @FormUrlEncoded
    @POST("collection/add")
    Observable<BaseModel<Object>> CollectionAdd(@Field("requestType") String requestType,
                                                       @Field("m_id") String m_id,
                                                       @Field("table_name") String table_name,
                                                       @Field("lang") String lang);

    //取消收藏
    @FormUrlEncoded
    @POST("collection/del")
    Observable<BaseModel<Object>> CollectionDel(@Field("requestType") String requestType,
                                                       @Field("m_id") String m_id,
                                                       @Field("table_name") String table_name,
                                                       @Field("lang") String lang);
    //企业名录收藏列表
    @FormUrlEncoded
    @POST("collection/index")
    Observable<BaseModel<MyCollection7Bean>> CollectionQyml(@Field("requestType") String requestType,
                                                                   @Field("table_name") String table_name,
                                                                   @Field("page") int page,
                                                                   @Field("lang") String lang);

    //提交评论
    @FormUrlEncoded
    @POST("comment/add")
    Observable<BaseModel<Object>> CommentAdd(@Field("requestType") String requestType,
                                                    @Field("m_id") String m_id,
                                                    @Field("table_name") String table_name,
                                                    @Field("comment_content") String comment_content,
                                                    @Field("lang") String lang);
//删除个人评论
    @FormUrlEncoded
    @POST("Comment/del_my")
    Observable<BaseModel<Object>> CommentDelMy(@Field("requestType") String requestType,
                                                      @Field("id") int id,
                                                      @Field("lang") String lang);
    //查看信息的详细评论
    @FormUrlEncoded
    @POST("comment/index")
    Observable<BaseModel<SeekHelpDetailPLBean>> CommentIndex(@Field("requestType") String requestType,
                                                                    @Field("m_id") String m_id,
                                                                    @Field("table_name") String table_name,
                                                                    @Field("page") String page,
                                                                    @Field("lang") String lang);

    //认证企业
    @FormUrlEncoded
    @POST("company/company_auth")
    Observable<BaseModel<List<CertifiedBean>>> CompanyAuth(@Field("requestType") String requestType,
                                                                  @Field("lang") String lang);

    //修改企业信息
    @Multipart
    @POST("Company/edit")
    Observable<BaseModel<Object>> CompanyEdit(@Part List<MultipartBody.Part> list);

    //供应求购/我要查看
    @FormUrlEncoded
    @POST("Express/company_express")
    Observable<BaseModel<EnterNumberBean>> CompanyExpress(@Field("requestType") String requestType,
                                                                 @Field("page") int page,
                                                                 @Field("order_by") String order_by,
                                                                 @Field("lang") String lang);

    //申请企业信息
    @Multipart
    @POST("Company/register")
    Observable<BaseModel<Object>> CompanyRegister1(@PartMap Map<String, RequestBody> map);

    /**
     * Posts to the same Company/register path as CompanyRegister1, but also adds a list of
     * prebuilt parts after the text fields. Each map entry becomes one form-data part named by its
     * key, and each element of the list is added as it is. A map with 6 entries and a list of 2
     * image parts gives a body of 8 parts. Retrofit throws before sending if the map holds a null
     * key or value. An insertion-ordered map keeps the text parts in a predictable order.
     */
    @Multipart
    @POST("Company/register")
    Observable<BaseModel<Object>> CompanyRegister2(@PartMap Map<String, RequestBody> map,
                                                   @Part List<MultipartBody.Part> list);

    @Multipart
    @POST("Company/register")
    Observable<BaseModel<Object>> CompanyRegister3(@PartMap Map<String, RequestBody> map,
                                                   @Part List<MultipartBody.Part> list,
                                                   @Part List<MultipartBody.Part> list1);

    /**
     * Widest registration variant, with three part lists appended after the map in the order list,
     * list1, list2. A map of 6 entries with lists of 1, 1 and 2 parts gives 10 parts in one
     * request. The four CompanyRegister methods differ only in how many part lists they accept, so
     * a caller picks the variant that matches how many groups of attachments it has. Java overload
     * rules are not involved because each variant has its own name.
     */
    @Multipart
    @POST("Company/register")
    Observable<BaseModel<Object>> CompanyRegister4(@PartMap Map<String, RequestBody> map,
                                                   @Part List<MultipartBody.Part> list,
                                                   @Part List<MultipartBody.Part> list1,
                                                   @Part List<MultipartBody.Part> list2);
    //查看企业详情
    @FormUrlEncoded
    @POST("company/show")
    Observable<BaseModel<BusDetailBean>> CompanyShow(@Field("requestType") String requestType,
                                                            @Field("id") String id,
                                                            @Field("show_my_follow") String show_my_follow,
                                                            @Field("lang") String lang);

    //查看企业详情
    @FormUrlEncoded
    @POST("company/show")
    Observable<BaseModel<BusDetailBean>> CompanyShow2(@Field("requestType") String requestType,
                                                                   @Field("show_my_follow") String show_my_follow,
                                                                   @Field("lang") String lang);
    //获取客服信息
    @FormUrlEncoded
    @POST("me/get-custom-service")
    Observable<BaseModel<CustomBean>> CustomService(@Field("requestType") String requestType,
                                                           @Field("lang") String lang);



    /**
     * Fetches the categories for the statistics bulletin from data_express/bulletin_coal_type. It
     * sends only requestType and lang. The envelope's payload is read as a list of
     * DataExpressBlockBean. KindBlocks returns the same element type from kind/bulletin_coal_type
     * but also sends table_name, so both calls can fill the same category views. A caller treating
     * the list should allow for it to be empty, since nothing here constrains the server's array.
     */
    @FormUrlEncoded
    @POST("data_express/bulletin_coal_type")
    Observable<BaseModel<List<DataExpressBlockBean>>> DataExpressBlocks(@Field("requestType") String requestType,
                                                          @Field("lang") String lang);

    //统计快报
    @FormUrlEncoded
    @POST("data_express/index")
    Observable<BaseModel<NewDataExpressBean>> DataExpressIndex(@Field("requestType") String requestType,
                                                                      @Field("page") int page,
                                                                      @Field("order_by") String order_by,
                                                                      @Field("lang") String lang);
    //查看历史数据
    @FormUrlEncoded
    @POST("data/data-menu-list")
    Observable<BaseModel<RecordBean>> DataMenuList(@Field("requestType") String requestType,
                                                          @Field("menuId") String menuId,
                                                          @Field("lang") String lang);

    //查询数据
    @FormUrlEncoded
    @POST("data/data-query-data")
    Observable<BaseModel<DataQueryDataBean>> DataQueryData(@Field("requestType") String requestType,
                                                                  @Field("menuId") int menuId,
                                                                  @Field("f_date") String f_date,
                                                                  @Field("lang") String lang);

    //查询详情数据
    @FormUrlEncoded
    @POST("data/data-query-detail")
    Observable<BaseModel<Object>> DataQueryDetail(@Field("requestType") String requestType,
                                                         @Field("menuId") int menuId,
                                                         @Field("f_date") String f_date,
                                                         @Field("lang") String lang);

    //查询详情数据
    @Multipart
    @POST("data/data-query-detail")
    Flowable<String> DataQueryDetail2(@PartMap Map<String, RequestBody> map);

    //删除菜单
    @FormUrlEncoded
    @POST("common/del-one-menu")
    Observable<BaseModel<Object>>  DelOneMenu(@Field("requestType") String requestType,
                                                     @Field("moduleId") int moduleId,
                                                     @Field("flag") int flag,
                                                     @Field("lang") String lang);

    //取消收藏
    @FormUrlEncoded
    @POST("common/delete-enshrine")
    Observable<BaseModel<BaseBean>> DeleteEnshrine(@Field("requestType") String requestType,
                                                          @Field("moduleId") String moduleId,
                                                          @Field("lang") String lang);

    //取消收藏-资讯
    @FormUrlEncoded
    @POST("news/delete-enshrine-news")
    Observable<BaseModel<Object>> DeleteEnshrineNews(@Field("requestType") String requestType,
                                                            @Field("newsId") String newsId,
                                                            @Field("lang") String lang);

    //删除订单管理
    @FormUrlEncoded
    @POST("me/delete-order")
    Observable<BaseModel<Object>> DeleteOrder(@Field("requestType") String requestType,
                                                     @Field("id") String id,
                                                     @Field("lang") String lang);

    //收藏
    @FormUrlEncoded
    @POST("common/enshrine")
    Observable<BaseModel<BaseBean>> Enshrine(@Field("requestType") String requestType,
                                                    @Field("moduleId") String moduleId,
                                                    @Field("lang") String lang);

    //我的资讯收藏列表
    @FormUrlEncoded
    @POST("news/enshrine-news-list")
    Observable<BaseModel<MyCollection3Bean>> EnshrineNewList(@Field("requestType") String requestType,
                                                                    @Field("pageIndex") int pageIndex,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("lang") String lang);


    //我的资讯收藏列表
    @FormUrlEncoded
    @POST("news/enshrine-news-list-v1")
    Observable<BaseModel<MyCollection3Bean>> EnshrineNewListV1(@Field("requestType") String requestType,
                                                                      @Field("pageIndex") int pageIndex,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("type") int type,
                                                                      @Field("lang") String lang);

    //收藏资讯
    @FormUrlEncoded
    @POST("news/enshrine-news")
    Observable<BaseModel<Object>> EnshrineNews(@Field("requestType") String requestType,
                                                      @Field("newsId") String newsId,
                                                      @Field("lang") String lang);

    //查询快报分类
    @FormUrlEncoded
    @POST("Express_v1/blocks")
    Observable<BaseModel<List<BlockBean>>> ExpressBlocks(@Field("requestType") String requestType,
                                                                @Field("lang") String lang);

    //查询快报分类
    @FormUrlEncoded
    @POST("Express/blocks")
    Observable<BaseModel<List<BlockBean>>> ExpressBlockss(@Field("requestType") String requestType,
                                                                @Field("page") int page,
                                                                @Field("lang") String lang);

    //供应求购筛选
    @Multipart
    @POST("Express_v1/index")
    Observable<BaseModel<RecommendSDBean>> ExpressDIndex(@PartMap Map<String, RequestBody> map);

    //统计快报详情
    @FormUrlEncoded
    @POST("data_express/show")
    Observable<BaseModel<DataExpressDetailsBean>> ExpressDataShow(@Field("requestType") String requestType,
                                                                         @Field("id") String id,
                                                                         @Field("device") String device,
                                                                         @Field("show_my_follow") String show_my_follow,
                                                                         @Field("lang") String lang);

    //删除我的供求
    @FormUrlEncoded
    @POST("Express/del_my")
    Observable<BaseModel<Object>> ExpressDelMy(@Field("requestType") String requestType,
                                                      @Field("id") int id,
                                                      @Field("lang") String lang);

    //查询供求列表
    @FormUrlEncoded
    @POST("Express_v1/index")
    Observable<BaseModel<NewInterationBean>> ExpressIndex(@Field("requestType") String requestType,
                                                                 @Field("page") int page,
                                                                 @Field("order_by") String order_by,
                                                                 @Field("lang") String lang);
    //供求搜索
    @FormUrlEncoded
    @POST("Express_v1/index")
    Observable<BaseModel<NewInterationBean>> ExpressIndexs(@Field("requestType") String requestType,
                                                                  @Field("page") int page,
                                                                  @Field("keyword") String keyword,
                                                                  @Field("lang") String lang);

    //查看供应详情的详细信息
    @FormUrlEncoded
    @POST("Express_v2/show")
    Observable<BaseModel<ExpressDetailsBean>> ExpressShow(@Field("requestType") String requestType,
                                                                 @Field("id") String id,
                                                                 @Field("device") String device,
                                                                 @Field("show_my_follow") String show_my_follow,
                                                                 @Field("lang") String lang);

    //查询我要供应 求购标签
    @FormUrlEncoded
    @POST("Express/tags")
    Observable<BaseModel<List<TagsBean>>> ExpressTags(@Field("requestType") String requestType,
                                                             @Field("lang") String lang);

    //统计快报筛选
    @Multipart
    @POST("data_express/index")
    Observable<BaseModel<RecommendDataSDBean>> ExressDataDIndex(@PartMap Map<String, RequestBody> map);

    //统计快报筛选
    @Multipart
    @POST("data_express/index")
    Observable<BaseModel<RecommendDataSDBean>> ExressDataOmdexAll(@PartMap Map<String, RequestBody> map);

    //供应求购筛选
    @Multipart
    @POST("Express_v1/index")
    Observable<BaseModel<RecommendSDBean>> ExressOmdexAll(@PartMap Map<String, RequestBody> map);

    //供应求购筛选
    @Multipart
    @POST("user_info/express")
    Observable<BaseModel<RecommendSDBean>> ExressOmdexAll2(@PartMap Map<String, RequestBody> map);

    //添加关注
    @FormUrlEncoded
    @POST("follow/add")
    Observable<BaseModel<Object>> FollowAdd(@Field("requestType") String requestType,
                                                   @Field("follow_user_id") String follow_user_id,
                                                   @Field("lang") String lang);

    //取消关注
    @FormUrlEncoded
    @POST("follow/del")
    Observable<BaseModel<Object>> FollowDel(@Field("requestType") String requestType,
                                                   @Field("follow_user_id") String follow_user_id,
                                                   @Field("lang") String lang);

    //谁关注我
    @FormUrlEncoded
    @POST("follow/follow_me")
    Observable<BaseModel<FollowMeBean>> FollowMe(@Field("requestType") String requestType,
                                                        @Field("page") int page,
                                                        @Field("show_my_follow") String show_my_follow,
                                                        @Field("lang") String lang);
//煤圈 大咖列表

    @FormUrlEncoded
    @POST("coal_ring/follow_me_count")
    Observable<BaseModel<MoreDaKaBean>> FollowMeCount(@Field("requestType") String requestType,
                                                                             @Field("page") int page,
                                                                             @Field("show_my_follow") String show_my_follow,
                                                                             @Field("lang") String lang);

    //轮播图
    @FormUrlEncoded
    @POST("common/focus-graph-info")
    Observable<BaseModel<HomePictureBean>> ForcusGraphInfo(@Field("requestType") String requestType,
                                                                  @Field("lang") String lang);


    //判断是否是外国人
    @FormUrlEncoded
    @POST("common/is-foreigner")
    Observable<BaseModel<ForeignerBean>> Foreigner(@Field("requestType") String requestType,
                                                          @Field("lang") String lang);

    //忘记密码 发送验证码
    @FormUrlEncoded
    @POST("common/sms-forgot-pwd")
    Observable<BaseModel<Object>> ForgotPwdValidateCode(@Field("requestType") String requestType,
                                                               @Field("phone") String phone,
                                                               @Field("lang") String lang);

    //获取确认订单内容
    @FormUrlEncoded
    @POST("common/generate-orders")
    Observable<BaseModel<ConfirmOrderBean>> GenerateOrders(@Field("requestType") String requestType,
                                                            @Field("lang") String lang);

    //获取确认订单内容v1
    @FormUrlEncoded
    @POST("common/generate-orders-v1")
    Observable<BaseModel<ConfirmOrderBean>> GenerateOrdersV1(@Field("requestType") String requestType,
                                                                   @Field("lang") String lang);

    //查询cci指数煤种
    @FormUrlEncoded
    @POST("cci/get_cci_coal")
    Observable<BaseModel<List<CciTypeBean>>> GetCciCoal(@Field("requestType") String requestType,
                                                           @Field("lang") String lang);

    //指数关联系数
    @FormUrlEncoded
    @POST("cci/get_cci_correlation_index")
    Observable<BaseModel<List<CciTypeBean>>> GetCciCorrelationIndex(@Field("requestType") String requestType,
                                                                        @Field("cci_coal_id") String cci_coal_id,
                                                                        @Field("lang") String lang);

    //获取购物车数据(非会员)
    @FormUrlEncoded
    @POST("cart-v1/get-shopping-trolley")
    Observable<BaseModel<ShoppingBean>> GetDataShopping(@Field("requestType") String requestType,
                                                               @Field("pageSize") int pageSize,
                                                               @Field("pageIndex") int pageIndex,
                                                               @Field("lang") String lang);

    //收藏列表
    @FormUrlEncoded
    @POST("me/get-favorite-list")
    Observable<BaseModel<MyCollection2Bean>> GetFavoriteList(@Field("requestType") String requestType,
                                                                    @Field("pageIndex") int pageIndex,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("types") String types,
                                                                    @Field("lang") String lang);

    //查询信息煤种的筛选条件
    @FormUrlEncoded
    @POST("info/get_info_coal_classes")
    Observable<BaseModel<List<ChooseBean>>> GetInfoCoalClasses(@Field("requestType") String requestType,
                                                               @Field("lang") String lang);

    //查询交货地
    @FormUrlEncoded
    @POST("info/get_info_delivery_place")
    Observable<BaseModel<List<ChooseBean>>> GetInfoDeliveryPlace(@Field("requestType") String requestType,
                                                                 @Field("lang") String lang);

    //查询交货方式
    @FormUrlEncoded
    @POST("info/get_info_delivery_way")
    Observable<BaseModel<List<ChooseBean>>> GetInfoDeliveryWay(@Field("requestType") String requestType,
                                                               @Field("lang") String lang);

    //价格价格类型
    @FormUrlEncoded
    @POST("info/get_info_price_class")
    Observable<BaseModel<List<ChooseBean>>> GetInfoPriceClass(@Field("requestType") String requestType,
                                                              @Field("lang") String lang);

    //产地
    @FormUrlEncoded
    @POST("info_v1/get_info_production_place")
    Observable<BaseModel<List<ChooseBean>>> GetInfoProductionPlace(@Field("requestType") String requestType,
                                                                          @Field("parent_id") int parent_id,
                                                                          @Field("lang") String lang);
//查询通信录名单列表
    @FormUrlEncoded
    @POST("coal_ring/get_my_list_list")
    Observable<BaseModel<List<TxlFriendBean>>> GetMyListList(@Field("requestType") String requestType,
                                                                                    @Field("my_link_json") String my_link_json,
                                                                                    @Field("lang") String lang);

    //获取订单详情
    @FormUrlEncoded
    @POST("common/get-orders-detail")
    Observable<BaseModel<ConfirmOrderBean>> GetOrdersDetail(@Field("requestType") String requestType,
                                                                   @Field("id") String id,
                                                                   @Field("lang") String lang);

    //我的权益
    @FormUrlEncoded
    @POST("me/get-right-list-background")
    Observable<BaseModel<List<JurisdictionBean>>> GetRightListBackGround(@Field("requestType") String requestType,
                                                                         @Field("pageIndex") int pageIndex,
                                                                         @Field("pageSize") int pageSize,
                                                                         @Field("lang") String lang);

    //获取购物车数据
    @FormUrlEncoded
    @POST("cart/get-shopping-trolley")
    Observable<BaseModel<ShoppingBean>> GetShopping(@Field("requestType") String requestType,
                                                           @Field("pageSize") int pageSize,
                                                           @Field("pageIndex") int pageIndex,
                                                           @Field("lang") String lang);

    //我发表的求助里的 回答消息
    @FormUrlEncoded
    @POST("comment/my_help_comment")
    Observable<BaseModel<HeHuiDaBean>> HelpComment(@Field("requestType") String requestType,
                                                          @Field("page") int page,
                                                          @Field("user_id") String user_id,
                                                          @Field("lang") String lang);

    /**
     * Overloads HelpComment on the same comment/my_help_comment path. It sends a multipart map
     * instead of the page, user_id and form fields, and reads the payload as HuiDaBean rather than
     * HeHuiDaBean. Passing a Map selects this version by Java overload resolution, and passing the
     * four scalar arguments selects the form version above. The map's keys become part names just
     * as they are, so any field the server expects has to be put in the map by the caller.
     */
    @Multipart
    @POST("comment/my_help_comment")
    Observable<BaseModel<HuiDaBean>> HelpComment(@PartMap Map<String, RequestBody> map);

    //删除我发表的信息
    @FormUrlEncoded
    @POST("Help/del_my")
    Observable<BaseModel<Object>> HelpDelMy(@Field("requestType") String requestType,
                                                   @Field("id") int id,
                                                   @Field("lang") String lang);

    //信息详情的分页
    @FormUrlEncoded
    @POST("Help/index")
    Observable<BaseModel<SNewSeekHelpBean>> HelpIndex1(@Field("requestType") String requestType,
                                                              @Field("page") int page,
                                                              @Field("lang") String lang);

    //信息详情的分页
    @FormUrlEncoded
    @POST("Help/index")
    Observable<BaseModel<SNewSeekHelpBean>> HelpIndex2(@Field("requestType") String requestType,
                                                              @Field("page") int page,
                                                              @Field("order_by") String order_by,
                                                              @Field("lang") String lang);

    //信息详情的分页
    @FormUrlEncoded
    @POST("Help/index")
    Observable<BaseModel<SNewSeekHelpBean>> HelpIndex3(@Field("requestType") String requestType,
                                                              @Field("page") int page,
                                                              @Field("count_comment") String count_comment,
                                                              @Field("lang") String lang);

    //信息详情的分页
    @FormUrlEncoded
    @POST("Help/index")
    Observable<BaseModel<SNewSeekHelpBean>> HelpIndex4(@Field("requestType") String requestType,
                                                              @Field("page") int page,
                                                              @Field("keyword") String keyword,
                                                              @Field("lang") String lang);


    //信息详情
    @FormUrlEncoded
    @POST("help_v1/show")
    Observable<BaseModel<SeekHelpDetailBean>> HelpShow(@Field("requestType") String requestType,
                                                              @Field("id") String id,
                                                              @Field("device") String device,
                                                              @Field("show_my_follow") String show_my_follow,
                                                              @Field("lang") String lang);

    //标签
    @FormUrlEncoded
    @POST("Help/tags")
    Observable<BaseModel<List<LabelBean>>> HelpTags(@Field("requestType") String requestType,
                                                           @Field("lang") String lang);

    //热门三大快报
    //查询统计快报
    @FormUrlEncoded
    @POST("data_express/index")
    Observable<BaseModel<NewDataExpressBean>> HotDataExpressIndex(@Field("requestType") String requestType,
                                                                         @Field("page") int page,
                                                                         @Field("order_by") String order_by,
                                                                         @Field("lang") String lang);

    //查询供求列表
    @FormUrlEncoded
    @POST("Express_v1/index")
    Observable<BaseModel<NewInterationBean>> HotExpressIndex(@Field("requestType") String requestType,
                                                                    @Field("page") int page,
                                                                    @Field("order_by") String order_by,
                                                                    @Field("lang") String lang);

    //按分类搜索资讯
    @FormUrlEncoded
    @POST("news/tab-normal-information-search")
    Observable<BaseModel<SearchBean>> IndustryAndReviewSearch(@Field("requestType") String requestType,
                                                                     @Field("keyword") String keyword,
                                                                     @Field("type") int type,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("lang") String lang);

    //我要供应 求购 新增
    @Multipart
    @POST("info/add")
    Observable<BaseModel<Object>> InfoAdd(@PartMap Map<String, RequestBody> map,
                                                 @Part List<MultipartBody.Part> files);

    //煤炭信息购买次数
    @FormUrlEncoded
    @POST("info/buy-data")
    Observable<BaseModel<List<CciBean>>> InfoBuyData(@Field("requestType") String requestType,
                                                            @Field("lang") String lang);

    //我要供应 求购 校验
    @FormUrlEncoded
    @POST("info/check")
    Observable<BaseModel<InfoCheckBean>> InfoCheck(@Field("requestType") String requestType,
                                                          @Field("lang") String lang);

    //删除个人信息
    @FormUrlEncoded
    @POST("Info/del_my")
    Observable<BaseModel<Object>> InfoDelMy(@Field("requestType") String requestType,
                                                   @Field("id") int id,
                                                   @Field("lang") String lang);

    //供应求购筛选
    @Multipart
    @POST("Info/index?")
    Observable<BaseModel<CoalForBean>> InfoIndex(@PartMap Map<String, RequestBody> map);

    //供应求购筛选
    @Multipart
    @POST("Info/index?")
    Observable<BaseModel<CoalBean>> InfoIndexAll(@PartMap Map<String, RequestBody> map);


    //查询供应详情的详细信息
    @FormUrlEncoded
    @POST("info/show?")
    Observable<BaseModel<CoalForDetailBean>> InfoShow(@Field("requestType") String requestType,
                                                             @Field("id") String id,
                                                             @Field("device") String device,
                                                             @Field("lang") String lang);
    //查询行业资讯
    @FormUrlEncoded
    @POST("news/information-detail")
    Observable<BaseModel<ConsultDetailBean>> InformationDetail(@Field("requestType") String requestType,
                                                                      @Field("newsId") String newsId,
                                                                      @Field("lang") String lang);


    //查询行业资讯
    @Multipart
    @POST("news/information-list")
    Observable<BaseModel<InformationBean>> InformationList(@PartMap Map<String, RequestBody> map);
//查询国家的区号
    @FormUrlEncoded
    @POST("register/international-code")
    Observable<BaseModel<List<CountryBean>>> InternationalCode(@Field("requestType") String requestType,
                                                                      @Field("lang") String lang);
    //点击邀请好友
    @FormUrlEncoded
    @POST("register/invite-info")
    Observable<BaseModel<Object>> InviteInof(@Field("requestType") String requestType,
                                                    @Field("telephone") String telephone,
                                                    @Field("lang") String lang);




    //是否收藏
    @FormUrlEncoded
    @POST("common/is-enshrine")
    Observable<BaseModel<BaseBean>> IsEnshrine(@Field("requestType") String requestType,
                                                      @Field("moduleId") String moduleId,
                                                      @Field("lang") String lang);

    //是否收藏
    @FormUrlEncoded
    @POST("news/is-enshrine-news")
    Observable<BaseModel<Object>> IsEnshrineNews(@Field("requestType") String requestType,
                                                        @Field("newsId") String newsId,
                                                        @Field("lang") String lang);

    /**
     * Multipart twin of IsEnshrineNews that returns the reply body as a plain String. Callers
     * parse the JSON themselves instead of receiving a BaseModel. With Retrofit's RxJava 2 adapter
     * the Flowable emits one item and then completes. A non-2xx HTTP status reaches subscribers as
     * an error instead of an item. The Retrofit instance must be able to convert a response body
     * to String for this return type to be built.
     */
    @Multipart
    @POST("news/is-enshrine-news")
    Flowable<String> IsEnshrineNews2(@PartMap Map<String, RequestBody> map);

    //发表动态 有图片
    @Multipart
    @POST("kind/release")
    Observable<BaseModel<Object>> KindAddWithImg(@PartMap Map<String, RequestBody> map,
                                                        @Part List<MultipartBody.Part> files);

    //发表动态 无图片
    @Multipart
    @POST("kind/release")
    Observable<BaseModel<Object>> KindAddWithoutImg(@PartMap Map<String, RequestBody> map);
    //查询统计快报分类
    @FormUrlEncoded
    @POST("kind/bulletin_coal_type")
    Observable<BaseModel<List<DataExpressBlockBean>>> KindBlocks(@Field("requestType") String requestType,
                                                                        @Field("lang") String lang,
                                                                        @Field("table_name") String table_name);

    //发表统计统计数据筛选
    @Multipart
    @POST("kind/index")
    Observable<BaseModel<RecommendDataSDBean>> KindDIndex(@PartMap Map<String, RequestBody> map);

    //统计快报搜索列表
    @FormUrlEncoded
    @POST("kind/index")
    Observable<BaseModel<NewDataExpressBean>> KindIndex(@Field("requestType") String requestType,
                                                         @Field("page") int page,
                                                         @Field("table_name") String table_name,
                                                         @Field("order_by") String order_by,
                                                         @Field("lang") String lang);

    //发表统计统计数据筛选
    @Multipart
    @POST("kind/index")
    Observable<BaseModel<RecommendDataSDBean>> KindOmdexAll(@PartMap Map<String, RequestBody> map);


    //按照关键字搜索
    @FormUrlEncoded
    @POST("kind/index")
    Observable<BaseModel<NewDataExpressBean>> KindSearch(@Field("requestType") String requestType,
                                                          @Field("page") int page,
                                                          @Field("keyword") String keyword,
                                                          @Field("table_name") String table_name,
                                                          @Field("lang") String lang);

    //统计数据详情
    @FormUrlEncoded
    @POST("kind/show")
    Observable<BaseModel<DataExpressDetailsBean>> KindShow(@Field("requestType") String requestType,
                                                                 @Field("id") String id,
                                                                 @Field("device") String device,
                                                                 @Field("table_name") String table_name,
                                                                 @Field("lang") String lang);

    //查询标签
    @FormUrlEncoded
    @POST("kind/tags")
    Observable<BaseModel<List<com.selmetix.activity.home.interaction.dataExpress.send.TagsBean>>> KindTags(@Field("requestType") String requestType,
                                                                                                               @Field("lang") String lang,
                                                                                                               @Field("table_name") String table_name);

    //登录
    @FormUrlEncoded
    @POST("common/login")
    Observable<BaseModel<Object>> Login(@Field("requestType") String requestType,
                                               @Field("username") String username,
                                               @Field("password") String password,
                                               @Field("lang") String lang);

    //退出登录
    @FormUrlEncoded
    @POST("common/logout")
    Observable<BaseModel<Object>> Logout(@Field("requestType") String requestType,
                                                @Field("lang") String lang);

    //探讨删除个人发表的探讨
    @FormUrlEncoded
    @POST("Market/del_my")
    Observable<BaseModel<Object>> MarketDelMy(@Field("requestType") String requestType,
                                                     @Field("id") int id,
                                                     @Field("lang") String lang);

    //市场探讨列表新增
    @Multipart
    @POST("Market/release")
    Observable<BaseModel<Object>> MarketDiscussionAddWithImg(@PartMap Map<String, RequestBody> map,
                                                                    @Part List<MultipartBody.Part> files);

    //市场探讨列表新增
    @Multipart
    @POST("Market/release")
    Observable<BaseModel<Object>> MarketDiscussionAddWithoutImg(@PartMap Map<String, RequestBody> map);

    //查询探讨分类
    @FormUrlEncoded
    @POST("market/categoryV1")
    Observable<BaseModel<List<BlockBean>>> MarketDiscussionBlocks(@Field("requestType") String requestType,
                                                                         @Field("lang") String lang);

    //市场探讨列表搜索
    @FormUrlEncoded
    @POST("Market/index")
    Observable<BaseModel<NewInterationBean>> MarketDiscussionIndex(@Field("requestType") String requestType,
                                                                          @Field("page") int page,
                                                                          @Field("order_by") String order_by,
                                                                          @Field("lang") String lang);

    //探讨的标签
    @FormUrlEncoded
    @POST("Market/tags")
    Observable<BaseModel<List<com.selmetix.activity.home.interaction.market.send.TagsBean>>> MarketDiscussionTags(@Field("requestType") String requestType,
                                                                                                                      @Field("lang") String lang);

    //市场探讨列表搜索
    @FormUrlEncoded
    @POST("Market/index")
    Observable<BaseModel<NewInterationBean>> MarketIndexs(@Field("requestType") String requestType,
                                                                 @Field("keyword") String keyword,
                                                                 @Field("page") int page,
                                                                 @Field("pageSize") int pageSize,
                                                                 @Field("lang") String lang);

    //查看市场探讨详情的详细信息
    @FormUrlEncoded
    @POST("Market/show")
    Observable<BaseModel<MarketDiscussionDetailsBean>> MarketShow(@Field("requestType") String requestType,
                                                                         @Field("id") String id,
                                                                         @Field("device") String device,
                                                                         @Field("show_my_follow") String show_my_follow,
                                                                         @Field("lang") String lang);

    //获取个人基本信息
    @FormUrlEncoded
    @POST("me/base-information")
    Observable<BaseModel<UserMessageBean>> MeBaseInformation(@Field("requestType") String requestType,
                                                                    @Field("type") int type,
                                                                    @Field("lang") String lang);

    //首页已添加菜单
    @FormUrlEncoded
    @POST("all_menu_v1/menu_list")
    Observable<BaseModel<List<Menu2Bean>>> MenuList(@Field("requestType") String requestType,
                                                           @Field("lang") String lang);

    //首页已添加菜单 新
    @FormUrlEncoded
    @POST("all_menu_v2/menu_list")
    Observable<BaseModel<MenuListBean>> MenuLists(@Field("requestType") String requestType,
                                                           @Field("lang") String lang);

    //我的关注
    @FormUrlEncoded
    @POST("follow/my_follow")
    Observable<BaseModel<List<MyFollowBean>>> MyFollow(@Field("requestType") String requestType,
                                                              @Field("lang") String lang);

    //添加资讯评论
    @FormUrlEncoded
    @POST("news/new-comment")
    Observable<BaseModel<Object>> NewComment(@Field("requestType") String requestType,
                                                    @Field("newsId") String newsId,
                                                    @Field("content") String content,
                                                    @Field("lang") String lang);

    //获取资讯评论
    @FormUrlEncoded
    @POST("news/new-comment-list")
    Observable<BaseModel<CommentBean>> NewCommentList(@Field("requestType") String requestType,
                                                             @Field("newsId") String newsId,
                                                             @Field("pageIndex") int pageIndex,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("lang") String lang);

    //获取所有标签
    @FormUrlEncoded
    @POST("news/new-menu")
    Observable<BaseModel<NewsMenu>> NewMenu(@Field("requestType") String requestType,
                                                   @Field("moduleId") String moduleId,
                                                   @Field("lang") String lang);
//行业资讯搜索和政策搜索
    @FormUrlEncoded
    @POST("news/normal-information-search")
    Observable<BaseModel<SearchBean>> NormalInformationSearch(@Field("requestType") String requestType,
                                                                     @Field("keyword") String keyword,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("lang") String lang);

    //qq 获取unionid
    @FormUrlEncoded
    @POST("https://graph.qq.com/oauth2.0/me?")
    Observable<Object> OauthMe(@Field("access_token") String access_token,
                               @Field("unionid") String unionid);

    //查询线下付款信息
    @FormUrlEncoded
    @POST("pay/offline-info")
    Observable<BaseModel<AliPayBean>> OfflineInfo(@Field("requestType") String requestType,
                                                         @Field("lang") String lang);

    //我的账单
    @FormUrlEncoded
    @POST("me/get-order-management-list")
    Observable<BaseModel<OrderBean>> OrderManagementList(@Field("requestType") String requestType,
                                                                @Field("pageIndex") int pageIndex,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("lang") String lang);

    //paypal支付回调通知
    @FormUrlEncoded
    @POST("pay/exec")
    Observable<BaseModel<Object>> PayExec(@Field("requestType") String requestType,
                                                 @Field("paymentId") String paymentId,
                                                 @Field("success") String success,
                                                 @Field("lang") String lang);

    //paypal支付
    @FormUrlEncoded
    @POST("pay/pay-pal")
    Observable<BaseModel<PayPalBean>> PayPal(@Field("requestType") String requestType,
                                                    @Field("orderId") String orderId,
                                                    @Field("payType") String payType,
                                                    @Field("lang") String lang);

    //查询地址省市地
    @FormUrlEncoded
    @POST("register/place-information")
    Observable<BaseModel<List<TypeBean>>> PlaceInformation(@Field("requestType") String requestType,
                                                                  @Field("code") String code,
                                                                  @Field("lang") String lang);

    //点赞
    @FormUrlEncoded
    @POST("praise/add")
    Observable<BaseModel<Object>> PraiseAdd(@Field("requestType") String requestType,
                                                   @Field("m_id") String m_id,
                                                   @Field("table_name") String table_name,
                                                   @Field("lang") String lang);

    //取消点赞
    @FormUrlEncoded
    @POST("praise/del")
    Observable<BaseModel<Object>> PraiseDel(@Field("requestType") String requestType,
                                                   @Field("m_id") String m_id,
                                                   @Field("table_name") String table_name,
                                                   @Field("lang") String lang);

    //是否点赞
    @FormUrlEncoded
    @POST("praise/index")
    Observable<BaseModel<List<ZanPhotoBean>>> PraiseIndex(@Field("requestType") String requestType,
                                                                 @Field("m_id") String m_id,
                                                                 @Field("table_name") String table_name,
                                                                 @Field("lang") String lang);

    //价格菜单列表
    @FormUrlEncoded
    @POST("price/price-menu-list")
    Observable<BaseModel<PriceBean>> PriceMenuList(@Field("requestType") String requestType,
                                                          @Field("menuId") String menuId,
                                                          @Field("lang") String lang);

    //价格查询数据
    @FormUrlEncoded
    @POST("price/price-query-data")
    Observable<BaseModel<PriceDetailDataBean>> PriceQueryData(@Field("requestType") String requestType,
                                                                     @Field("menuId") int menuId,
                                                                     @Field("f_date") String f_date,
                                                                     @Field("lang") String lang);

    //价格查询详情
    @FormUrlEncoded
    @POST("price/price-query-detail")
    Observable<BaseModel<Object>> PriceQueryDetail(@Field("requestType") String requestType,
                                                          @Field("menuId") int menuId,
                                                          @Field("f_date") String f_date,
                                                          @Field("lang") String lang);

    //价格查询详情
    @Multipart
    @POST("price/price-query-detail")
    Flowable<String> PriceQueryDetail2(@PartMap Map<String, RequestBody> map);

    //快捷登录
    @FormUrlEncoded
    @POST("login/quick-login-info")
    Observable<BaseModel<BaseIntBean>> QuickLoginInfo(@Field("requestType") String requestType,
                                                             @Field("type") String type,
                                                             @Field("openid") String openid,
                                                             @Field("nickname") String nickname,
                                                             @Field("sex") String sex,
                                                             @Field("headimgurl") String headimgurl,
                                                             @Field("unionid") String unionid,
                                                             @Field("lang") String lang);

    //排行榜数据
    @FormUrlEncoded
    @POST("news/ranking")
    Observable<BaseModel<RankingBean>> Ranging(@Field("requestType") String requestType,
                                                      @Field("lang") String lang);

    //互相关注列表
    @FormUrlEncoded
    @POST("follow/reciprocal_follow")
    Observable<BaseModel<EachFansBean>> ReciprocalFollow(@Field("requestType") String requestType,
                                                               @Field("page") int page,
                                                               @Field("lang") String lang);

    //注册
    @FormUrlEncoded
    @POST("register/register")
    Observable<BaseModel<Object>> Register(@Field("requestType") String requestType,
                                                  @Field("userName") String userName,
                                                  @Field("password") String password,
                                                  @Field("realName") String realName,
                                                  @Field("gender") String gender,
                                                  @Field("position") String position,
                                                  @Field("email") String email,
                                                  @Field("companyName") String companyName,
                                                  @Field("industry") String industry,
                                                  @Field("country") String country,
                                                  @Field("province") String province,
                                                  @Field("city") String city,
                                                  @Field("address") String address,
                                                  @Field("postcode") String postcode,
                                                  @Field("telephone") String telephone,
                                                  @Field("fax") String fax,
                                                  @Field("mobile") String mobile,
                                                  @Field("phone_code") String phone_code,
                                                  @Field("companyFlag") String companyFlag,
                                                  @Field("lang") String lang);

    //从购物车删除
    @FormUrlEncoded
    @POST("cart/remove-from-shopping-trolley")
    Observable<BaseModel<Object>> RemoveShopping(@Field("requestType") String requestType,
                                                        @Field("id") int id,
                                                        @Field("lang") String lang);

    //积分排行榜
    @FormUrlEncoded
    @POST("score/index")
    Observable<BaseModel<ReputationBean>> ScoreIndex(@Field("requestType") String requestType,
                                                            @Field("page") int page,
                                                            @Field("lang") String lang);

    //上周排行榜
    @FormUrlEncoded
    @POST("score/last_week")
    Observable<BaseModel<ReputationBean>> ScoreLastWeek(@Field("requestType") String requestType,
                                                               @Field("page") int page,
                                                               @Field("lang") String lang);

    //积分记录
    @FormUrlEncoded
    @POST("user_score_log/index")
    Observable<BaseModel<ScoreListBean>> ScoreLogIndex(@Field("requestType") String requestType,
                                                              @Field("page") int page,
                                                              @Field("lang") String lang);

    //我的积分和开点情况
    @Multipart
    @POST("score/my")
    Observable<BaseModel<MyRepBean>> ScoreMy(@PartMap Map<String, RequestBody> map);

    //设置设备的token
    @FormUrlEncoded
    @POST("user_info/set_device_tokens")
    Observable<BaseModel<Object>> SetDeviceTokens(@Field("requestType") String requestType,
                                                         @Field("device_tokens") String device_tokens,
                                                         @Field("lang") String lang);

    /**
     * Sends the share request as multipart parts from the map and returns the raw reply body as
     * one String through the Flowable. The path ends in a question mark, which leaves an empty
     * query string on the URL; all the data travels in the body. Because the result is untyped,
     * any status or payload inside the reply has to be read from the string by the caller.
     */
    @Multipart
    @POST("user_info/share?")
    Flowable<String> Share(@PartMap Map<String, RequestBody> map);


    //验证短信验证码
    @FormUrlEncoded
    @POST("register/check-sms-validate-code")
    Observable<BaseModel<ForeignerBean>> SmsValidateCode(@Field("requestType") String requestType,
                                                                @Field("phone") String phone,
                                                                @Field("code") String code,
                                                                @Field("lang") String lang);

    //查询排行榜数据
    @FormUrlEncoded
    @POST("news/tab-ranking")
    Observable<BaseModel<RankingBean>> TabRanging(@Field("requestType") String requestType,
                                                         @Field("category") int category,
                                                         @Field("lang") String lang);

    //银联支付
    @FormUrlEncoded
    @POST("pay/unionpay")
    Observable<BaseModel<Object>> UnionPay(@Field("requestType") String requestType,
                                                  @Field("orderId") String orderId,
                                                  @Field("payType") String payType,
                                                  @Field("lang") String lang);

    //银联支付回调
    @FormUrlEncoded
    @POST("pay/union-pay-result")
    Observable<BaseModel<Object>> UnionPayResult(@Field("requestType") String requestType,
                                                        @Field("orderId") String orderId,
                                                        @Field("payType") String payType,
                                                        @Field("lang") String lang);

    //用户上传头像
    @Multipart
    @POST("user_info/update_headimg")
    Observable<BaseModel<Object>> UpDataHeadimg(@Part List<MultipartBody.Part> files);




    //用户信息
    @FormUrlEncoded
    @POST("user_info_v1/my_info")
    Observable<BaseModel<UserInfosBean>> UserInfo(@Field("requestType") String requestType,
                                                         @Field("user_id") String user_id,
                                                         @Field("show_my_follow") String show_my_follow,
                                                         @Field("lang") String lang);

    //个人供求
    @FormUrlEncoded
    @POST("user_info/express")
    Observable<BaseModel<MyExpressBean>> UserInfoExpress(@Field("requestType") String requestType,
                                                                @Field("page") int page,
                                                                @Field("lang") String lang);

    //他人的供求信息
    @FormUrlEncoded
    @POST("user_info/express")
    Observable<BaseModel<MyExpressBean>> UserInfoExpress2(@Field("requestType") String requestType,
                                                                     @Field("user_id") String user_id,
                                                                     @Field("page") int page,
                                                                     @Field("lang") String lang);

    //个人求助信息
    @FormUrlEncoded
    @POST("user_info/help")
    Observable<BaseModel<MySeekHelpBean>> UserInfoHelp(@Field("requestType") String requestType,
                                                              @Field("page") int page,
                                                              @Field("lang") String lang);

    //他人的求助信息
    @FormUrlEncoded
    @POST("user_info/help")
    Observable<BaseModel<MySeekHelpBean>> UserInfoHelp2(@Field("requestType") String requestType,
                                                               @Field("user_id") String user_id,
                                                               @Field("page") int page,
                                                               @Field("lang") String lang);

    //我的供应
    @FormUrlEncoded
    @POST("user_info/info")
    Observable<BaseModel<MySupplyBean>> UserInfoInfo(@Field("requestType") String requestType,
                                                            @Field("page") int page,
                                                            @Field("info_type") String info_type,
                                                            @Field("lang") String lang);

    //其他人供应求购
    @FormUrlEncoded
    @POST("user_info/info")
    Observable<BaseModel<MySupplyBean>> UserInfoInfo2(@Field("requestType") String requestType,
                                                             @Field("page") int page,
                                                             @Field("user_id") String user_id,
                                                             @Field("lang") String lang);

    //我的探讨
    @FormUrlEncoded
    @POST("user_info/market")
    Observable<BaseModel<MyMarketBean>> UserInfoMarketInfo(@Field("requestType") String requestType,
                                                                  @Field("user_id") String user_id,
                                                                  @Field("page") int page,
                                                                  @Field("lang") String lang);

    //用户信息
    @FormUrlEncoded
    @POST("user_info/my_info")
    Observable<BaseModel<UserInfosBean>> UserInfoMyInfo(@Field("requestType") String requestType,
                                                               @Field("user_id") String user_id,
                                                               @Field("show_my_follow") String show_my_follow,
                                                               @Field("lang") String lang);

    /**
     * Multipart variant of the user_info/my_info request used by UserInfoMyInfo. It returns the
     * reply as a raw String instead of mapping it into UserInfosBean. UserInfoMyInfo always sends
     * user_id and show_my_follow as separate fields, but here only the map's keys are sent. A
     * caller can therefore leave out any field it does not put in the map. The Flowable emits the
     * single body string, then completes; a failed HTTP status arrives as an error.
     */
    @Multipart
    @POST("user_info/my_info")
    Flowable<String> UserInfoMyInfo3(@PartMap Map<String, RequestBody> map);

    //点赞我的
    @FormUrlEncoded
    @POST("praise/user_praise_me")
    Observable<BaseModel<PraiseBean>> UserPraiseMe(@Field("requestType") String requestType,
                                                          @Field("page") int page,
                                                          @Field("user_id") String user_id,
                                                          @Field("lang") String lang);

    //查询人的标签
    @FormUrlEncoded
    @POST("user_info/user_title_list")
    Observable<BaseModel<List<InteractionBean>>> UserTitleList(@Field("requestType") String requestType,
                                                                      @Field("lang") String lang);

    //发送短信验证码
    @FormUrlEncoded
    @POST("common/sms-login")
    Observable<BaseModel<Object>> ValidateCode(@Field("requestType") String requestType,
                                                       @Field("phone") String phone,
                                                       @Field("lang") String lang);

    //发送短信验证码 带验证码
    @FormUrlEncoded
    @POST("register/sms-validate-code")
    Observable<BaseModel<Object>> ValidateCode(@Field("requestType") String requestType,
                                               @Field("phone") String phone,
                                               @Field("captcha") String captcha,
                                               @Field("lang") String lang);

    //查询三大快报的会员列表
    @FormUrlEncoded
    @POST("data_express/index")
    Observable<BaseModel<NewDataExpressBean>> VipDataExpressIndex(@Field("requestType") String requestType,
                                                                         @Field("page") int page,
                                                                         @Field("vip") int vip,
                                                                         @Field("lang") String lang);

    //查询会员供求列表
    @FormUrlEncoded
    @POST("Express_v1/index")
    Observable<BaseModel<NewInterationBean>> VipExpressIndex(@Field("requestType") String requestType,
                                                                    @Field("page") int page,
                                                                    @Field("express_block_vip") int express_block_vip,
                                                                    @Field("lang") String lang);


    //查询其他统计数据
    @FormUrlEncoded
    @POST("kind/index")
    Observable<BaseModel<NewDataExpressBean>> VipKindIndex(@Field("requestType") String requestType,
                                                                  @Field("page") int page,
                                                                  @Field("table_name") String table_name,
                                                                  @Field("vip") int vip,
                                                                  @Field("lang") String lang);

    //微信获取支付信息 获取参数信息
    @FormUrlEncoded
    @POST("pay/wechat-pay")
    Observable<BaseModel<WXPayBean>> WeChatPay(@Field("requestType") String requestType,
                                                      @Field("orderId") String orderId,
                                                      @Field("payType") String payType,
                                                      @Field("lang") String lang);

    //微信支付回调
    @FormUrlEncoded
    @POST("pay/wechat-pay-result")
    Observable<BaseModel<Object>> WeChatPayResult(@Field("requestType") String requestType,
                                                         @Field("orderId") String orderId,
                                                         @Field("payType") String payType,
                                                         @Field("lang") String lang);

    //我的名录
    @Multipart
    @POST("user_info/yellow_page")
    Observable<BaseModel<List<MyDirectoryBean>>> YellowPage(@PartMap Map<String, RequestBody> map);

    //删除名录
    @FormUrlEncoded
    @POST("yellow_page/del_my")
    Observable<BaseModel<Object>> YellowPageDelMy(@Field("requestType") String requestType,
                                                         @Field("id") int id,
                                                         @Field("lang") String lang);

    //名录详情
    @FormUrlEncoded
    @POST("yellow_page/show")
    Observable<BaseModel<YellowPageDetailBean>> YellowPageId(@Field("requestType") String requestType,
                                                                    @Field("id") String id,
                                                                    @Field("lang") String lang);

    //名录详情页的分类的列表
    @FormUrlEncoded
    @POST("yellow_page/index")
    Observable<BaseModel<List<YellowRightBean>>> YellowPageIndex(@Field("requestType") String requestType,
                                                                        @Field("industry") String industry,
                                                                        @Field("lang") String lang);

    //添加名录的企业规模
    @FormUrlEncoded
    @POST("yellow_page/scale")
    Observable<BaseModel<List<TypeBean2>>> YellowPageScale(@Field("requestType") String requestType,
                                                                  @Field("lang") String lang);

    //添加名录的企业性质
    @FormUrlEncoded
    @POST("yellow_page/type")
    Observable<BaseModel<List<TypeBean2>>> YellowPageType(@Field("requestType") String requestType,
                                                                 @Field("lang") String lang);

    //信息发布 校验上一节点是否发布过
    @FormUrlEncoded
    @POST("info/check-node")
    Observable<BaseModel<Object>> checkNode(@Field("requestType") String requestType,
                                                   @Field("type") String type,
                                                   @Field("name") String name,
                                                   @Field("lang") String lang);

    //大数据产品轮播图
    @FormUrlEncoded
    @POST("data/focus-graph-info")
    Observable<BaseModel<HomePictureBean>> dataForcusGraphInfo(@Field("requestType") String requestType,
                                                                      @Field("lang") String lang);

    //添加快报 有图片
    @Multipart
    @POST("Express_v1/add")
    Observable<BaseModel<Object>> expressAddWithImg(@PartMap Map<String, RequestBody> map,
                                                           @Part List<MultipartBody.Part> files);

    //添加快报 无图片
    @Multipart
    @POST("Express_v1/add")
    Observable<BaseModel<Object>> expressAddWithoutImg(@PartMap Map<String, RequestBody> map);

    //获取基本操作最后一次使用的数据
    @FormUrlEncoded
    @POST("me/basic-operation")
    Observable<BaseModel<UserMessageBean>> getBasicOperation(@Field("requestType") String requestType,
                                                                    @Field("type") int type,
                                                                    @Field("lang") String lang);

    //煤炭数据主页
    @FormUrlEncoded
    @POST("cci/get_cci_top_info")
    Observable<BaseModel<List<CciTopBean>>> getCciTopInfo(@Field("requestType") String requestType,
                                                                 @Field("lang") String lang);

    //查询最高价格 最低价格 和详情
    @FormUrlEncoded
    @POST("cci/get_cci_top_list")
    Observable<BaseModel<TopCciDetailBean>> getCciTopList(@Field("requestType") String requestType,
                                                                 @Field("type") int type,
                                                                 @Field("date") String date,
                                                                 @Field("device") String device,
                                                                 @Field("lang") String lang);

    //新版精选圈排行
    @FormUrlEncoded
    @POST("popularity_v1/club_rank")
    Observable<BaseModel<PopularityRankBean>> getClubRank(@Field("requestType") String requestType,
                                                                 @Field("show_my_follow") String show_my_follow,
                                                                 @Field("page") int page,
                                                                 @Field("lang") String lang);

    //新版价格界面
    @FormUrlEncoded
    @POST("price-v1/index-category")
    Observable<BaseModel<PriceListBean>> getIndexCategory(@Field("requestType") String requestType,
                                                                @Field("type") String type,
                                                                @Field("lang") String lang);

    //获取热门探讨接口
    @FormUrlEncoded
    @POST("Market/recommend_list")
    Observable<BaseModel<SearchMarketBean>> getRecommendList(@Field("requestType") String requestType,
                                                                    @Field("lang") String lang);

    //获取推荐人气圈的列表
    @FormUrlEncoded
    @POST("popularity_v1/recommend_sensation")
    Observable<BaseModel<RecommendPopularityBean>> getRecommendSensation(@Field("requestType") String requestType,
                                                                                @Field("show_my_follow") String show_my_follow,
                                                                                @Field("page") int page,
                                                                                @Field("lang") String lang);

    //获取推荐详情
    @FormUrlEncoded
    @POST("popularity_v1/recommend_sensation_detail")
    Observable<BaseModel<RecommendPopularityDetailBean>> getRecommendSensationDetail(@Field("requestType") String requestType,
                                                                                            @Field("id") String id,
                                                                                            @Field("lang") String lang);

    //数据菜单查询菜单
    @FormUrlEncoded
    @POST("data-index-v1/data")
    Observable<BaseModel<RecordListBean>> getRecordNewIndex(@Field("requestType") String requestType,
                                                                   @Field("type") String type,
                                                                   @Field("lang") String lang);

    //启动页
    @FormUrlEncoded
    @POST("common/start-map")
    Observable<BaseModel<SplashPictureBean>> getStartMap(@Field("requestType") String requestType,
                                                                @Field("lang") String lang);

    //发布求助 有图片
    @Multipart
    @POST("Help_v1/add")
    Observable<BaseModel<Object>> helpAddWithImg(@PartMap Map<String, RequestBody> map,
                                                        @Part List<MultipartBody.Part> files);

    //发布求助 无图片
    @Multipart
    @POST("Help_v1/add")
    Observable<BaseModel<Object>> helpAddWithoutImg(@PartMap Map<String, RequestBody> map);

    //新版价格界面详情
    @FormUrlEncoded
    @POST("price-v1/index-category-detail")
    Observable<BaseModel<PriceNewDetailBean>> indexCategoryDetailData(@Field("requestType") String requestType,
                                                                              @Field("id") String id,
                                                                              @Field("type") String type,
                                                                              @Field("tableName") String tableName,
                                                                              @Field("startTime") String startTime,
                                                                              @Field("endTime") String endTime,
                                                                              @Field("lang") String lang);

    //查询所有行业
    @FormUrlEncoded
    @POST("register/industry-information")
    Observable<BaseModel<List<TypeBean>>> industryInformation(@Field("requestType") String requestType,
                                                                     @Field("lang") String lang);

    //查询企业名录所有行业
    @FormUrlEncoded
    @POST("/register/industry-information-qyml")
    Observable<BaseModel<List<TypeBean>>> industryInformationQyml(@Field("requestType") String requestType,
                                                                         @Field("lang") String lang);

    //行业资讯 和政策专业
    @FormUrlEncoded
    @POST("news/tab-information-detail")
    Observable<BaseModel<IndustryDetailsBean>> industryNewsDetail(@Field("requestType") String requestType,
                                                                         @Field("newsId") String newsId,
                                                                         @Field("lang") String lang);

    //行业资讯 和政策专业分类
    @FormUrlEncoded
    @POST("news/tab-information-list")
    Observable<BaseModel<InformationBean>> industryNewsSearch(@Field("requestType") String requestType,
                                                                     @Field("category") int category,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("lang") String lang);
    //检查是否登录
    @POST("common/is-login")
    Observable<BaseModel<BaseBean>> isLogin();

    //最新版本
    @Multipart
    @POST("me/app-latest-version")
    Observable<BaseModel<VersionUpdateModel>> lastestVersion(@PartMap Map<String, RequestBody> map);

    //验证码登录
    @FormUrlEncoded
    @POST("common/login-code")
    Observable<BaseModel<Object>> mobileLogin(@Field("requestType") String requestType,
                                                     @Field("phone") String phone,
                                                     @Field("code") String code,
                                                     @Field("lang") String lang);

    //新版精选圈
    @FormUrlEncoded
    @POST("popularity_v1/index")
    Observable<BaseModel<PopularityBean>> popularityList(@Field("requestType") String requestType,
                                                                @Field("show_my_follow") String show_my_follow,
                                                                @Field("lang") String lang);

    //价格轮播图
    @FormUrlEncoded
    @POST("price/focus-graph-info")
    Observable<BaseModel<HomePictureBean>> priceForcusGraphInfo(@Field("requestType") String requestType,
                                                                       @Field("lang") String lang);

    //推荐市场探讨
    @Multipart
    @POST("Market/index")
    Observable<BaseModel<RecommendMarketDiscussionBean>> recommendMarketDiscussion(@PartMap Map<String, RequestBody> map);

    //数据菜单最新版本查询数据详情
    @FormUrlEncoded
    @POST("data-index-v1/data-view")
    Observable<BaseModel<RecordNewDetailBean>> recordDetailData(@Field("requestType") String requestType,
                                                                       @Field("id") String id,
                                                                       @Field("type") String type,
                                                                       @Field("tableName") String tableName,
                                                                       @Field("startTime") String startTime,
                                                                       @Field("endTime") String endTime,
                                                                       @Field("lang") String lang);

    //切换语言
    @FormUrlEncoded
    @POST("user_info_v1/my_lang")
    Observable<BaseModel<Object>> setAPPDeviceIdAndLang(@Field("requestType") String requestType,
                                                               @Field("device_tokens") String device_tokens,
                                                               @Field("app_lang") String app_lang,
                                                               @Field("lang") String lang);

    //基本操作完善信息
    @FormUrlEncoded
    @POST("me/basic-operation")
    Observable<BaseModel<Object>> setBaseOperation(@Field("requestType") String requestType,
                                                          @Field("type") int type,
                                                          @Field("name") String name,
                                                          @Field("position") String position,
                                                          @Field("company") String company,
                                                          @Field("lang") String lang);

    //是否点击轮播图
    @FormUrlEncoded
    @POST("common/focus-click")
    Observable<BaseModel<Object>> setFocusClick(@Field("requestType") String requestType,
                                                       @Field("position") int position,
                                                       @Field("lang") String lang);

    //煤事热议接口
    @FormUrlEncoded
    @POST("unity/sort_all")
    Observable<BaseModel<UnityBean>> unityAllList(@Field("requestType") String requestType,
                                                         @Field("page") int page,
                                                         @Field("lang") String lang);

    //煤事热议列表
    @FormUrlEncoded
    @POST("unity/index_data_v1")
    Observable<BaseModel<UnityBean>> unityList(@Field("requestType") String requestType,
                                                      @Field("page") int page,
                                                      @Field("pagesize") int pagesize,
                                                      @Field("lang") String lang);

    //完善基本信息
    @FormUrlEncoded
    @POST("me/base-information")
    Observable<BaseModel<Object>> updateMeBaseInformation(@Field("requestType") String requestType,
                                                                 @Field("type") int type,
                                                                 @Field("position") String position,
                                                                 @Field("company") String company,
                                                                 @Field("name") String name,
                                                                 @Field("nickName") String nickName,
                                                                 @Field("gender") int gender,
                                                                 @Field("nationId") String nationId,
                                                                 @Field("provinceId") String provinceId,
                                                                 @Field("cityId") String cityId,
                                                                 @Field("address") String address,
                                                                 @Field("lang") String lang);

    //忘记密码
    @FormUrlEncoded
    @POST("common/update-password")
    Observable<BaseModel<BaseBean>> updatePassword(@Field("requestType") String requestType,
                                                          @Field("phone") String phone,
                                                          @Field("code") String code,
                                                          @Field("password") String password,
                                                          @Field("lang") String lang);

    //用户添加名录 有图片
    @Multipart
    @POST("yellow_page/add")
    Observable<BaseModel<Object>> yellowPageAddWithLogo(@PartMap Map<String, RequestBody> map,
                                                               @Part List<MultipartBody.Part> files);

    //用户添加名录
    @Multipart
    @POST("yellow_page/add")
    Observable<BaseModel<Object>> yellowPageAddWithoutLogo(@PartMap Map<String, RequestBody> map);

}
