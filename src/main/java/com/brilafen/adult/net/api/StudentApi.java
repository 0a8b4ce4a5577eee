package com.brilafen.adult.net.api;

import com.brilafen.adult.appointment.entity.BookTimeEntity;
import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.GroupEntity;
import com.brilafen.adult.appointment.entity.SeriesEntity;
import com.brilafen.adult.companion.entity.CompanionCountEntity;
import com.brilafen.adult.companion.entity.CompanionEntity;
import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.adult.course.entity.BasicLevelEntity;
import com.brilafen.adult.course.entity.BasicTypeItemEntity;
import com.brilafen.adult.course.entity.CancelCourseEntity;
import com.brilafen.adult.course.entity.ChangedCourseEntity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.HasOrderEntity;
import com.brilafen.adult.course.entity.ManagerCourseEntity;
import com.brilafen.adult.course.entity.ProductTabEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.entity.ScheduleEntity;
import com.brilafen.adult.course.entity.SpecialTabEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.main.entity.AppInfoEntity;
import com.brilafen.adult.main.entity.BannerEntity;
import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.adult.main.entity.QAEntity;
import com.brilafen.adult.main.entity.VideoEntity;
import com.brilafen.adult.profile.entity.ExpClassEntity;
import com.brilafen.adult.profile.entity.GuideEntity;
import com.brilafen.adult.profile.entity.RespLoginEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.room.entity.EnterStatusEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.entity.QuitEntity;
import com.brilafen.adult.room.entity.UrlEntity;
import com.brilafen.adult.transaction.entity.PackagesEntity;
import com.brilafen.adult.transaction.entity.PayResultEntity;
import com.brilafen.adult.transaction.entity.PayStatusEntity;
import com.brilafen.adult.transaction.entity.TransactionEntity;
import com.brilafen.adult.transaction.entity.ZfbPayResultEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Student API请求接口类
 */
public interface StudentApi {

    // 获取验证码
    @GET("/v1/session/captcha")
    Flowable<Response<RespMsgEntity>> captcha(@Query("phone") String phone);

    // 注册登录
    @FormUrlEncoded
    @POST("/v1/session")
    Flowable<Response<RespLoginEntity>> login(@Field("phone") String phone,
                                              @Field("code") String code,
                                              @Field("type") int type);

    // 获取用户信息
    @GET("/v1/student")
    Flowable<Response<UserEntity>> getUserInfo(@Query("uid") String uid,
                                               @Query("token") String token);

    // 登出
    @DELETE("/v1/session")
    Flowable<Response<RespMsgEntity>> logout(@Query("uid") String uid,
                                             @Query("token") String token);

    // 获取课程信息
    @GET("/v1/stu_schedule/day")
    Flowable<Response<ScheduleEntity>> getCourseList(@Query("uid") String uid,
                                                     @Query("token") String token,
                                                     @Query("day") int day);

    // 获取课程管理信息
    @GET("/v1/stu_schedule/course")
    Flowable<Response<ManagerCourseEntity>> managerCourse(@Query("uid") String uid,
                                                          @Query("token") String token);

    // 获取预约时间
    @GET("/v1/stu_schedule/book_time")
    Flowable<Response<BookTimeEntity>> getBookTime(@Query("uid") String uid,
                                                   @Query("category_id") int category_id,
                                                   @Query("type") int type,
                                                   @Query("token") String token,
                                                   @Query("start_time") int start_time);

    // 获取舞种
    @GET("/v1/category/dances")
    Flowable<Response<List<CategoryEntity>>> getDanceCategory();

    // 获取系列
    @GET("/v1/category/dance/{id}/seriess")
    Flowable<Response<List<SeriesEntity>>> getDanceSeries(@Path("id") int id);

    // 获取年级
    @GET("/v1/category/series/{id}/grades")
    Flowable<Response<List<GradeEntity>>> getDanceGrade(@Path("id") int id);

    // 获取分类
    @GET("/v1/category/grade/{id}/categorys")
    Flowable<Response<List<GroupEntity>>> getCategorysByGradId(@Path("id") int gradeId);

    // 预约课程
    @FormUrlEncoded
    @POST("/v1/stu_schedule")
    Flowable<Response<CourseEntity>> appointCourse(@Field("uid") String uid,
                                                   @Field("token") String token,
                                                   @Field("category_id") int category_id,
                                                   @Field("type") int type,
                                                   @Field("start_time") int start_time);

    // 预约课程安排
    @FormUrlEncoded
    @POST("/v1/stu_course_plan")
    Flowable<Response<RespMsgEntity>> appointScheduleCourse(@Field("uid") String uid,
                                                            @Field("token") String token,
                                                            @Field("tch_course_plan_id") int tch_course_plan_id);

    // 取消课程
    @DELETE("/v1/stu_schedule/id/{stu_schedule_id}")
    Flowable<Response<CancelCourseEntity>> cancelCourse(@Path("stu_schedule_id") int stu_schedule_id,
                                                        @Query("uid") String uid,
                                                        @Query("token") String token);

    // 更改老师
    @FormUrlEncoded
    @PUT("/v1/stu_schedule/id/{stu_schedule_id}")
    Flowable<Response<CourseEntity>> changeTeacher(@Path("stu_schedule_id") int stu_schedule_id,
                                                   @Field("uid") String uid,
                                                   @Field("token") String token);

    // 获取报告
    @GET("v2/reports")
    Flowable<Response<List<CompanionEntity>>> getReport(@Query("uid") String uid,
                                                        @Query("page") int page,
                                                        @Query("page_size") int page_size,
                                                        @Query("token") String token);

    // 获取当前直播间信息
    @GET("/v1/class/live-params")
    Flowable<Response<LiveEntity>> getLiveParams(@Query("temp_class_id") int id,
                                                 @Query("uid") String uid,
                                                 @Query("token") String token);

    // 通知服务器离开直播间
    @FormUrlEncoded
    @POST("/v1/class/live-leave")
    Flowable<Response<RespMsgEntity>> leaveRoom(@Field("class_id") int class_id,
                                                @Field("uid") String uid,
                                                @Field("token") String token);

    // 客服电话
    @GET("/v1/op/customer-phone")
    Flowable<Response<CustomerPhoneEntity>> getCustomerPhone();

    // 首页banner
    @GET("/v1/op/banners")
    Flowable<Response<List<BannerEntity>>> getBanner();

    // 获取报告详情
    @GET("/v2/report")
    Flowable<Response<DetailEntity>> getReportDetail(@Query("report_id") int report_id,
                                                     @Query("uid") String uid,
                                                     @Query("token") String token);

    // 获取收支明细
    @GET("/v1/student/account-flow")
    Flowable<Response<List<ChangedCourseEntity>>> getFlow(@Query("uid") String uid,
                                                          @Query("token") String token,
                                                          @Query("page") int page,
                                                          @Query("page_size") int page_size);

    // 课程套餐
    @GET("/v1/students/adult/class-packages")
    Flowable<Response<PackagesEntity>> getCoursePackages();

    // 获取课程安排列表
    @GET("/v1/tch_course_plans")
    Flowable<Response<List<ScheduleCourseEntity>>> getPlanByDetailId(@Query("category_id") String category_id,
                                                                     @Query("grade_id") String grade_id,
                                                                     @Query("series_id") String series_id,
                                                                     @Query("is_open") int is_open,
                                                                     @Query("page") int page,
                                                                     @Query("page_num") int page_num);

    // 意见反馈选项
    @GET("/v1/class/complaints")
    Flowable<Response<List<String>>> getFeedBackInfo();

    // 交易记录
    @GET("/v1/transactions")
    Flowable<Response<List<TransactionEntity>>> getTransactions(@Query("uid") String uid,
                                                                @Query("token") String token,
                                                                @Query("page") int page,
                                                                @Query("page_size") int page_size);

    // 今日课表
    @GET("/v1/stu_schedule/today")
    Flowable<Response<CourseEntity>> getTodayCourse(@Query("uid") String uid,
                                                    @Query("token") String token);

    // 提交反馈
    @FormUrlEncoded
    @POST("/v1/class/complaint")
    Flowable<Response<RespMsgEntity>> complaint(@Field("uid") String uid,
                                                @Field("token") String token,
                                                @Field("class_id") int class_id,
                                                @Field("content") String content);

    // 教室网页端授权
    @FormUrlEncoded
    @POST("/v1/class/authority")
    Flowable<Response<RespMsgEntity>> authority(@Field("web_device_id") String web_device_id,
                                                @Field("class_id") int class_id,
                                                @Field("uid") String uid,
                                                @Field("token") String token);

    // 基础课列表
    @GET("/v1/course/base/list")
    Flowable<Response<List<BasicLevelEntity>>> getCourseBaseList();

    // 基础课分类
    @GET("/v1/course/base/category/list/{grade_id}")
    Flowable<Response<List<BasicTypeItemEntity>>> getBasicTypeList(@Path("grade_id") int grade_id);

    // 自定义舞列表
    @GET("/v1/course/custom/list")
    Flowable<Response<List<ProductTabEntity>>> getProductTab();

    // 专题课页面数据
    @GET("/v1/course/special/list")
    Flowable<Response<List<SpecialTabEntity>>> getSpecialTabs();

    // 专题课列表
    @GET("/v1/course/special/category/list/{grade_id}")
    Flowable<Response<List<SummaryDetailEntity>>> getSpecialList(@Path("grade_id") int grade_id);

    // 首页视频
    @GET("/v1/op/videos")
    Flowable<Response<List<VideoEntity>>> getHomeVideos();

    // 基础课简介页面
    @GET("/v3/course/grades")
    Flowable<Response<List<SummaryEntity>>> getSummary();

    // 基础课简介内页
    @GET(" /v1/course/grade/{id}/categorys")
    Flowable<Response<List<SummaryDetailEntity>>> getSummaryDetailById(@Path("id") int id);

    // 课程详情
    @GET("/v1/tch_course_plan/{course_plan_id}")
    Flowable<Response<ScheduleCourseEntity>> getCourseDetailByPlanId(@Path("course_plan_id") int course_plan_id);

    // 学习报告
    @GET("/v1/course/study/report")
    Flowable<Response<GuideEntity>> getStudyReport();

    // 是否预约自定义课
    @GET("/v1/stu_course_plan/custom_dance")
    Flowable<Response<HasOrderEntity>> getOrderStatus(@Query("uid") String uid,
                                                      @Query("token") String token,
                                                      @Query("category_id") int category_id);

    // 获取未查看报告数量
    @GET("/v2/reports/new/count")
    Flowable<Response<CompanionCountEntity>> getCompanionCount(@Query("uid") String uid,
                                                               @Query("token") String token);

    // 获取微信付款信息
    @GET("/v1/transactions/payment-params")
    Flowable<Response<PayResultEntity>> getWxPayInFo(@Query("uid") String uid,
                                                     @Query("token") String token,
                                                     @Query("pay_mode") int pay_mode,
                                                     @Query("package_id") int package_id);

    // 查询付款状态
    @GET("/v1/transactions/payment-status")
    Flowable<Response<PayStatusEntity>> getPayInFoStatus(@Query("uid") String uid,
                                                         @Query("token") String token,
                                                         @Query("payment_id") int payment_id);

    // 获取支付宝付款信息
    @GET("/v1/transactions/payment-params")
    Flowable<Response<ZfbPayResultEntity>> getZfbPayInFo(@Query("uid") String uid,
                                                         @Query("token") String token,
                                                         @Query("pay_mode") int pay_mode,
                                                         @Query("package_id") int package_id);

    // 获取问题解答
    @GET("/v1/op/qa")
    Flowable<Response<List<QAEntity>>> getQa();

    // 获取中间banner
    @GET("/v1/op/mid-banners")
    Flowable<Response<List<BannerEntity>>> getMidBanner();

    // 体验课直播间
    @GET("/v1/xp-class/live-params")
    Flowable<Response<ExpClassEntity>> getExpClassLive(@Query("uid") String uid,
                                                       @Query("token") String token);

    // 获取版本信息
    @GET("v1/op/version-info")
    Flowable<Response<AppInfoEntity>> getVersionInfo(@Query("system") String system,
                                                     @Query("type") int type);

    // 获取安装引导
    @GET("/v1/op/install-guideline")
    Flowable<Response<GuideEntity>> getGuide();

    // 【学员】评价老师
    @FormUrlEncoded
    @POST("/v2/report/score")
    Flowable<Response<RespMsgEntity>> commentTeacher(@Field("report_id") int report_id,
                                                     @Field("score") int score,
                                                     @Field("comment") String comment,
                                                     @Field("uid") String uid,
                                                     @Field("token") String token);

    // 【学员】读取上次点评信息
    @GET("/v2/report/statistic-before")
    Flowable<Response<DetailEntity>> getLastReportDetail(@Query("last_report_id") int last_report_id,
                                                         @Query("uid") String uid,
                                                         @Query("token") String token);

    // 上报离开教室
    @FormUrlEncoded
    @POST("/v1/class/entry/logout")
    Flowable<Response<QuitEntity>> setEntryLogout(@Field("class_id") int class_id,
                                                  @Field("uid") String uid,
                                                  @Field("token") String token);

    // 【学员】判断教室进入状态
    @GET("/v1/class/entry/status")
    Flowable<Response<EnterStatusEntity>> getEntryStatus(@Query("class_id") int class_id,
                                                         @Query("uid") String uid,
                                                         @Query("token") String token);

    // 【学员】获取网页端地址
    @GET("/v1/class/authority/web/url")
    Flowable<Response<UrlEntity>> getWebUrl();

    // 【学员】修改学员信息
    @FormUrlEncoded
    @PATCH("/v1/students/{uid}")
    Flowable<Response<RespMsgEntity>> patchStudentInfo(@Path("uid") String path_uid,
                                                       @Field("uid") String uid,
                                                       @Field("name") String name,
                                                       @Field("avatar") String avatar,
                                                       @Field("sex") int sex,
                                                       @Field("birthday") int birthday,
                                                       @Field("dance_age") int dance_age,
                                                       @Field("dance_grades") String dance_grades,
                                                       @Field("dance_base_skill") String dance_base_skill,
                                                       @Field("token") String token);

}
