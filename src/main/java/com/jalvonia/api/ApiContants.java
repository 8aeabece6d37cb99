/*
 * Holds the app's network constants in four nested holders: a paging delay, a page size, integer
 * event tags, and the server paths that go with those tags. Each EventTags value is BEGIN_EVENT
 * plus a fixed offset. Many Urls fields reuse a tag's name, so a tag and its path are paired only
 * by matching names, not by any lookup in this class. Most Urls entries are relative paths, while
 * a few carry a full address of their own. Every member is a static final constant, so there is no
 * state to set up and no order of calls to keep.
 */
package com.jalvonia.api;

/**
 * Only holds nested constant groups and has no instance state. Every value below is a compile-time
 * constant, so javac copies it into each class that reads it, and a changed value takes effect
 * there only after those classes are recompiled.
 */
public class ApiContants {


    /**
     * Keeps integer timing values apart from request sizing and event tags.
     */
    public static final class Integers {

        /**
         * The value is in milliseconds, so 200 is one fifth of a second.
         */
        public static final int PAGE_LAZY_LOAD_DELAY_TIME_MS = 200;


    }
    /**
     * Holds settings applied when asking the server for paged results.
     */
    public static final class Request {

        //  *请求分页的时候一页的条数*/
        public static final int PAGE_NUMBER = 10;


    }
    /**
     * Each tag is the constant expression BEGIN_EVENT plus an offset, so every tag is usable as a
     * switch case label. Two tags with the same sum would be rejected there as duplicate labels
     * and could not be told apart anywhere else, so a new tag needs an offset that no other tag
     * already uses.
     */
    public static final class EventTags {

        /**
         * Every tag below moves with this base. At 10, LOGIN is 11 and GETAPPSPLASH is 612;
         * raising the base to 20 would make them 21 and 622.
         */
        public static final int BEGIN_EVENT = 10;

        /*APP启动页面数据*/
        public static final int GETAPPSPLASH = BEGIN_EVENT + 602;

        /* APP切换图*/
        public static final int GETBANNER = BEGIN_EVENT + 601;
        /* APP用户登陆*/
        public static final int LOGIN = BEGIN_EVENT + 1;
        /* APP注册*/
        public static final int APPREG = BEGIN_EVENT + 684;
        /* 验证码*/
        public static final int BERORE = BEGIN_EVENT + 685;
        /* 设备码*/
        public static final int ANDROIDID = BEGIN_EVENT + 614;
        /* 用户信息*/
        public static final int GETUSERINFO = BEGIN_EVENT + 2;

        /* 企业认证信息*/
        public static final int ENTERPRISE = BEGIN_EVENT + 3;
        /* 信息初始化数据*/
        public static final int GETALLJSON = BEGIN_EVENT + 7;


        /* 获取用户基本信息*/
        public static final int GETPICTUREBUYUSERID = BEGIN_EVENT + 608;
        /*获取实名认证信息*/
        public static final int GETUSERAUTH = BEGIN_EVENT + 688;
        /*实名认证*/
        public static final int USERAUTH = BEGIN_EVENT + 687;
        /*获取企业信息*/
        public static final int GETCODAUTH = BEGIN_EVENT + 689;


        /* 企业认证数据*/
        public static final int ENTERPRISEPOST = BEGIN_EVENT + 4;
        /* 获取证书列表*/
        public static final int CERTIFICATESLIST = BEGIN_EVENT + 5;

        /* 企业证书*/
        public static final int CERTIFICATESADD = BEGIN_EVENT + 6;

        /* 收货地址列表*/
        public static final int USERADDRESSLIST = BEGIN_EVENT + 8;
        /* 添加收货地址*/
        public static final int USERADDRESSADD = BEGIN_EVENT + 9;

        /* 删除收货地址*/
        public static final int DELADDRESS = BEGIN_EVENT + 10;




        /* 设计师馆  搜索列表*/
        public static final int GETDESIGNUSER = BEGIN_EVENT + 11;
        /* 设计师馆更多服务商数据*/
        public static final int GETDESIGNINFOMAX = BEGIN_EVENT + 16;
        /* 设计师馆 单服务商数据*/
        public static final int GETDESIGNINFO = BEGIN_EVENT + 13;
        /*设计师馆 服装设计  服务商服务产品*/
        public static final int GETDESIGNCLOTHING = BEGIN_EVENT + 12;
        /*设计师馆 版型输出  服务商服务产品*/
        public static final int GETDESIGNCPATTERN = BEGIN_EVENT + 18;
        /*设计师馆 面料图案  服务商服务产品*/
        public static final int GETDESIGNMATEIAL = BEGIN_EVENT + 19;
        /*设计师馆 面料图案 作品详情json*/
        public static final int GETDESIGNMATWORKSDETAIL = BEGIN_EVENT + 20;
        /*设计师馆 版型输出 作品详情json*/
        public static final int GETDESIGNPATWORKSDETAIL = BEGIN_EVENT + 21;
        /*设计师馆 服装设计 作品详情json*/
        public static final int GETDESIGNCLOWORKSDETAIL = BEGIN_EVENT + 17;


        /* 获取关注列表*/
        public static final int GETATTENTION = BEGIN_EVENT + 301;
        /* 关注加入*/
        public static final int ATTENTION = BEGIN_EVENT + 15;
        /* 取消关注*/
        public static final int ATTENTIONCANCEL = BEGIN_EVENT + 14;


        /* 面料 获取批量列表数据*/
        public static final int GETMATERIALLIST = BEGIN_EVENT + 101;
        /* 面料 获取面料详情数据*/
        public static final int GETMATERIALDETAIL = BEGIN_EVENT + 102;

        /* 面料 获取面料联系人数据*/
        public static final int GETMATERIALCONTACT = BEGIN_EVENT + 103;

        /*添加作品*/
        public static final int GALLERYADD = BEGIN_EVENT + 692;
        /*删除作品*/
        public static final int GALLERYDEL = BEGIN_EVENT + 693;


        /*获取面料推荐列表*/
        public static final int GETMATERIALRECOMMENDLIST = BEGIN_EVENT + 104;

        /*获取面料推荐作品详情*/
        public static final int GETMATERIALWORKSDETAIL = BEGIN_EVENT + 105;





        /* 时装 获取搜索列表数据*/
        public static final int GETCOSTUMELIST = BEGIN_EVENT + 201;

        /* 时装 获取服务商最小详情数据*/
        public static final int GETCOSTUMEMIN = BEGIN_EVENT + 202;

        /* 时装 获取作品列表数据*/
        public static final int GETCOSTUMEWORKSLIST = BEGIN_EVENT + 203;

        /* 时装 获取服务商最大详情数据*/
        public static final int GETCOSTUMEUSERMAX = BEGIN_EVENT + 204;

        /* 时装 获取作品详情数据*/
        public static final int GETCOSTUMEWORKSDETAIL = BEGIN_EVENT + 205;



        /* 搜索*/
        public static final int SEARCH = BEGIN_EVENT + 612;



        /*多种服务*/
        public static final int MULTIPLE = BEGIN_EVENT + 613;


        /*gallery获取我的作品*/
        public static final int MYGALLERY = BEGIN_EVENT + 690;
        /*作品列表*/
        public static final int GALLERYLIST = BEGIN_EVENT + 691;
        /*作品详情*/
        public static final int GALLERYIMAGEDETAIL = BEGIN_EVENT + 695;
        /*修改作品*/
        public static final int GALLERYUPDATE = BEGIN_EVENT + 694;
        /*批量添加作品*/
        public static final int GalleryBatch = BEGIN_EVENT + 696;
        /*制作封面*/
        public static final int GalleryCOVER = BEGIN_EVENT + 697;
        /*批量删除*/
        public static final int GalleryBatchDEL = BEGIN_EVENT + 698;
        /*复制到我的作品库*/
        public static final int GalleryBatchCOPY = BEGIN_EVENT + 699;
        /*灵感馆*/
        public static final int SEESHIONIMAGE = BEGIN_EVENT + 700;

        /*灵感馆--上传*/
        public static final int SEESHIONIMAGEBATCH = BEGIN_EVENT + 702;
        /*灵感馆--详情*/
        public static final int SEESHIONIMAGEDETAIL = BEGIN_EVENT + 701;
        /*获取用户信息//是否登陆，是否企业用户*/
        public static final int GETUSERACTION = BEGIN_EVENT + 703;
        //grow增长值
        public static final int SCOREUSER = BEGIN_EVENT + 743;

        //商家更多
        public static final int MATERIALINVITATION = BEGIN_EVENT + 683;
        //客户更多
        public static final int DESIGNINVITATION = BEGIN_EVENT + 681;
        /**
         * Resolves to 10 + 679 = 689. With DESIGNINVITATION (691) and MATERIALINVITATION (693),
         * the three invitation tags step by two.
         */
        public static final int COSTUMEINVITATION = BEGIN_EVENT + 679;

        /*--------------------------------面料*/
        /*面料--纹理*/
        public static final int MaterialTexture = BEGIN_EVENT + 665;
        /*面料--工艺*/
        public static final int MATERIALPROCESS = BEGIN_EVENT + 666;

        /*面料--服务*/
        public static final int MATERIALCOMPANF = BEGIN_EVENT + 667;
        /*面料--单位*/
        public static final int METAILUNIT = BEGIN_EVENT + 660;
        /*面料--类型*/
        public static final int METAILPROPERTYTYPE = BEGIN_EVENT + 661;
        /*面料--克重*/
        public static final int MATERIALGRADE = BEGIN_EVENT + 662;
        /*面料--材质*/
        public static final int MATERIALWEAVE = BEGIN_EVENT + 663;
        /*面料--用途*/
        public static final int MATERIALUSAGE = BEGIN_EVENT + 664;
        /*上传文件*/
        public static final int FILEPAPERWORK = BEGIN_EVENT + 656;
        /*上传装饰图*/
        public static final int FILEDECORATION = BEGIN_EVENT + 639;
        /*个人--店铺*/
        public static final int PERSONALSTORE = BEGIN_EVENT + 657;
        /*个人--分组*/
        public static final int PERSONALREWARD = BEGIN_EVENT + 658;
        /*编辑收藏夹*/
        public static final int COLLECTFOLDEREDIT = BEGIN_EVENT + 659;

        /*发布者派单*/
        public static final int WORKBENCHMYPUBLISHED = BEGIN_EVENT + 655;
        /*附件*/
        public static final int FILEATTACHMENT = BEGIN_EVENT + 644;









        /*面料 码上悬赏*/
        public static final int MATERIALREWARDS = BEGIN_EVENT + 607;


        /*服装 码上悬赏 获取投标*/
        public static final int BIDINGCOSTUMEBINDINDGET = BEGIN_EVENT + 650;
        /*服装 码上悬赏 编辑投标*/
        public static final int BIDINGCOSTUMEBINDINDUPDATE = BEGIN_EVENT + 652;
        /*服装 码上悬赏 新增投标*/
        public static final int BIDINGCOSTUMEBINDIND = BEGIN_EVENT + 646;
        /*设计 码上悬赏 获取投标*/
        public static final int BIDINGDESIGNBIDINGGET = BEGIN_EVENT + 651;
        /*设计 码上悬赏 编辑投标*/
        public static final int BIDINGDESIGNBIDINGUPDATE = BEGIN_EVENT + 653;

        /*设计 码上悬赏 新增投标*/
        public static final int BIDINGDESIGNBIDING = BEGIN_EVENT + 647;

        /*面料 码上悬赏 编辑投标*/
        public static final int BIDINGMATERIALREWARDUPDATE = BEGIN_EVENT + 654;
        /*面料 码上悬赏 新增投标*/
        public static final int BIDINGMATERIALREWARD = BEGIN_EVENT + 645;
        /*面料 码上悬赏 查看投标*/
        public static final int MATERIALBIDINGS = BEGIN_EVENT + 610;

        /*面料 码上悬赏 新增悬赏*/
        public static final int MATERIALREWARDPOST = BEGIN_EVENT + 677;

        /*服装 码上悬赏 取消投标*/
        public static final int DELCOSTUMEBIDING = BEGIN_EVENT + 618;
        /*设计 码上悬赏 取消投标*/
        public static final int DELDESIGNBIDING = BEGIN_EVENT + 619;
        /*面料 码上悬赏 删除投标*/
        public static final int DELMATERIALRBIDDING = BEGIN_EVENT + 620;



        /*工作台-待办任务*/
        public static final int WORKBENCHTASK = BEGIN_EVENT + 621;
        /*工作台-宣告*/
        public static final int WORKBENCHPROCLAMATION = BEGIN_EVENT + 622;



        /*--------------------------------服装*/
        /*服装--竞价添加*/
        public static final int BIDDINGCOSTUMEREWARDPOST = BEGIN_EVENT + 675;
        /*服装--工艺*/
        public static final int COSTUMEPROCESS = BEGIN_EVENT + 670;
        /*服装--产品分类*/
        public static final int COSTUMEPRODUCT = BEGIN_EVENT + 668;
        /*服装--竞价类型*/
        public static final int COSTUMEREWARDTYPE = BEGIN_EVENT + 669;
        /*服装ID--尺寸*/
        public static final int COSTUMESIZE = BEGIN_EVENT + 671;
        /*个人请求邀请*/
        public static final int COSTUMESTORE = BEGIN_EVENT + 680;
        /*设计查看邀请*/
        public static final int DESIGNSTORE = BEGIN_EVENT + 682;
        /*删除悬赏*/
        public static final int DELMATERIALREWARDS = BEGIN_EVENT + 611;
        /*新增绘图*/
        public static final int FILEILLUSTRATION = BEGIN_EVENT + 676;


        /*--------------------------------消息通知*/
        /*消息通知*/
        public static final int GETNOTICE = BEGIN_EVENT + 605;
        /*消息通知-阅读*/
        public static final int READNOTICE = BEGIN_EVENT + 606;
        /*即时消息*/
        public static final int GETIM = BEGIN_EVENT + 604;


        /*--------------------------------通讯录*/
        /*消息通讯录--我的通讯录*/
        public static final int MyColleague = BEGIN_EVENT + 609;





        /*--------------------------------查询*/
        /*查询接口  图案，款式，布料，设计师*/
        public static final int SEARCHDESIGN = BEGIN_EVENT + 718;
        /*查询接口  图案，款式，布料，设计师*/
        public static final int SEARCHPATTERN = BEGIN_EVENT + 719;
        /*查询接口  图案，款式，布料，设计师*/
        public static final int SEARCHPICTURE = BEGIN_EVENT + 720;




        /*--------------------------------购入*/
        /*获取购买 悬赏信息*/
        public static final int BINDDINGCOSTUMEDETAIL = BEGIN_EVENT + 641;
        /*时装--服务商搜索悬赏*/
        public static final int BINDDINGCOSTUMESEARC = BEGIN_EVENT + 637;
        /*设计--服务商搜索悬赏*/
        public static final int BINDDINGDESIGNSEARC = BEGIN_EVENT + 638;
        /*面料--服务商搜索悬赏*/
        public static final int BINDDINGMATERIALSEARC = BEGIN_EVENT + 636;
        /*面料--悬赏详情*/
        public static final int BINDDINGMATERIALDETAIL = BEGIN_EVENT + 640;
        /*设计--悬赏详情*/
        public static final int BINDDINGDESIGNDETAIL = BEGIN_EVENT + 642;
        /*设计--修改悬赏*/
        public static final int BINDDINGDESIGNDETAILPOST = BEGIN_EVENT + 673;
        /*服务发布者处理-拒绝/同意进行*/
        public static final int GROUPREWARDHANDLING = BEGIN_EVENT + 617;
        /*服务发布者状态或竞标者修改编辑*/
        public static final int GROUPREWARD = BEGIN_EVENT + 616;
/*服务发布者处理竞价--删除*/
        public static final int GROUPREWARDDEL = BEGIN_EVENT + 672;

        /*查看竞标*/
        public static final int BINDMATERIALSHOW = BEGIN_EVENT + 643;

        /*操作队列悬赏*/
        public static final int REWARDERQUERY = BEGIN_EVENT + 615;
        /*面料--竞价--订单流程节点数据*/
        public static final int ORDERSTEPNODES = BEGIN_EVENT + 635;
        /*面料--竞价--订单详情请求-买*/
        public static final int ORDERBUYERORDER = BEGIN_EVENT + 634;
        /*买家订单列表*/
        public static final int ORDERBUYERPAGE = BEGIN_EVENT + 631;
        /*面料现货订单-买*/
        public static final int BUYERORDERMATERIALSTOCK = BEGIN_EVENT + 648;
        /*面料现货订单-卖*/
        public static final int SELLERORDERMATERIALSTOCK = BEGIN_EVENT + 649;
        /*忘记密码--验证码*/
        public static final int FORGETCODE = BEGIN_EVENT + 629;
        /*忘记密码*/
        public static final int FORGETPED = BEGIN_EVENT + 630;
        /*新增好友分组*/
        public static final int FRIENDGROUPADD = BEGIN_EVENT + 632;
        /*工作台-宣告发布与删除*/
        public static final int PROCLAMATION = BEGIN_EVENT + 625;
        /*工作台-公司任务*/
        public static final int COMPANYTASK = BEGIN_EVENT + 626;
        /*工作台-公司任务详情*/
        public static final int COMPANYTASKDETAIL = BEGIN_EVENT + 627;
        /**
         * Resolves to 638, one above COMPANYTASKDETAIL. Both tags map to the same path string in
         * Urls, so only the tag separates a task-detail request from a handling one.
         */
        public static final int COMPANYTASKHANDLER = BEGIN_EVENT + 628;//处理
        /*我的-我的同事*/
        public static final int FRIENDCLASSCOLLEAGUELIST = BEGIN_EVENT + 624;//同事列表
        /**
         * This tag subtracts rather than adds: 10 - 643 = -633, so it is the only tag below
         * BEGIN_EVENT. It does not meet BINDMATERIALSHOW, which adds the same 643 and gives 653.
         */
        public static final int FRIENDCLASSLIST = BEGIN_EVENT - 643;//好友列表




        /*获取版本*/
        public static final int UPDATEAPP = BEGIN_EVENT + 678;


        /*--------------------------------订单*/
        public static final int BUYORDERUGC = BEGIN_EVENT + 730;
        /**
         * Resolves to 739. Together with BUYORDERUGC (740), it takes the consecutive offsets 729
         * and 730.
         */
        public static final int BUYORDERUGCDETAIL = BEGIN_EVENT + 729;
        /**
         * Resolves to 10 + 727 = 737. Its path in Urls differs from SELLORDERWITKEY's only in the
         * BuyerOrder segment.
         */
        public static final int BUYORDERWITKEY = BEGIN_EVENT + 727;
        /**
         * Resolves to 738, one above the buyer tag, so buyer and seller order details carry
         * distinct tags.
         */
        public static final int SELLORDERWITKEY = BEGIN_EVENT + 728;


        /**
         * Resolves to 10 + 747 = 757, one above BUTORDERPATTERN's 756. Both of their paths end in
         * a slash.
         */
        public static final int BUYORDERWORK = BEGIN_EVENT + 747;



        /**
         * The developService tags take offsets 706 to 717, all except 712, which SYSTEMTREE holds
         * further down. This one is 716.
         */
        public static final int TASKONE = BEGIN_EVENT+706;
        /**
         * Resolves to 717. Its path and those of the next three survey tags end in a slash, unlike
         * TASKONE's path.
         */
        public static final int TASKPROGRESSGANTT = BEGIN_EVENT+707;
        public static final int TASKORDERPROGRESS = BEGIN_EVENT+708;
        /**
         * Resolves to 719, between TASKORDERPROGRESS (718) and TASKWORKSTYLE (720).
         */
        public static final int TASKCOUNT = BEGIN_EVENT+709;

        public static final int TASKWORKSTYLE = BEGIN_EVENT+710;
        /**
         * Resolves to 721. Its path lies under ControlTaskUser rather than Survey, unlike the four
         * tags just above it.
         */
        public static final int TASKCONTROLLIST = BEGIN_EVENT+711;

        /**
         * Resolves to 723. Offset 712 is skipped here because SYSTEMTREE already holds it.
         */
        public static final int STYLERELEVANT = BEGIN_EVENT+713;
        /**
         * Resolves to 724. Its path is a prefix of TASKORDERTABDATA's path, which adds a Data
         * segment.
         */
        public static final int TASKORDERTAB = BEGIN_EVENT+714;
        /**
         * Resolves to 725, one above TASKORDERTAB.
         */
        public static final int TASKORDERTABDATA = BEGIN_EVENT+715;

        /**
         * Resolves to 726. Its path is the common prefix of the two Tab paths above it.
         */
        public static final int TASKORDERDETAIL = BEGIN_EVENT+716;
        /**
         * Resolves to 727, the last of the developService run, which ends at offset 717.
         */
        public static final int TASKORDERBATCH = BEGIN_EVENT+717;




                /*系统配置树*/
        public static final int SYSTEMTREE = BEGIN_EVENT + 712;



        /**
         * Resolves to 736. The CONTROLLIST path lies under developService, like the task tags,
         * although its offset sits apart from theirs.
         */
        public static final int CONTROLLIST = BEGIN_EVENT + 726;
        /**
         * Resolves to 731, one above APPMARKET_NEW's offset and one below SEESHIONIMAGELIST's.
         */
        public static final int APPDESIGENTOOL = BEGIN_EVENT + 721;//设计工厂权限
        public static final int DESIGNTOOLRECOMMEND = BEGIN_EVENT + 723;//设计工厂推荐
        /**
         * Resolves to 734, one above DESIGNTOOLRECOMMEND's 733. Its path lies under design, while
         * DESIGNTOOLRECOMMEND's lies under DesignTool.
         */
        public static final int DESIGNERKITRECOMMEND = BEGIN_EVENT + 724;//设计工厂推荐更多
        /**
         * Resolves to 732. Its Urls path is the same string as SEARCHPICTURE's, whose tag is 730,
         * so only the tag separates the two requests.
         */
        public static final int SEESHIONIMAGELIST = BEGIN_EVENT + 722;//精彩


        /**
         * Resolves to 696. It shares the File/Image prefix with FILEPAPERWORK (666) and
         * FILEILLUSTRATION (686).
         */
        public static final int FILEPAPER = BEGIN_EVENT + 686;
        /**
         * Resolves to 742. Its path ends in a slash.
         */
        public static final int GOODSDESIGNTYPE = BEGIN_EVENT + 732;
        /**
         * Resolves to 735.
         */
        public static final int BRANDLIST = BEGIN_EVENT + 725;

        /**
         * Resolves to 715. Its path lies under MaterialProperty, with the other material option
         * tags.
         */
        public static final int MATERIALCHILDTYPE = BEGIN_EVENT + 705;//面料子分类
        /**
         * The search and witkey tags use consecutive offsets 733 to 738, which resolve to 743
         * through 748.
         */
        public static final int DESIGNSEARCH = BEGIN_EVENT + 733;//设计搜索
        public static final int WITKEYSEARCH = BEGIN_EVENT + 734;//威客搜索
        public static final int WITKEYGOODSDETAIL = BEGIN_EVENT + 735;//威客商品详情
        public static final int WITKEYGOODSCOMMENTDETAIL = BEGIN_EVENT + 736;//威客商品评论详情
        public static final int WITKEYSHOPDETAIL = BEGIN_EVENT + 737;//威客店铺商品详情
        /**
         * Resolves to 748. Its path ends in View, not Add, so the name alone does not describe the
         * request.
         */
        public static final int WITKEYADD = BEGIN_EVENT + 738;//添加威客
        /**
         * Resolves to 751. Its Urls path is the same string as GETDESIGNPATWORKSDETAIL's, whose
         * tag is 31.
         */
        public static final int DesignPatternProduct = BEGIN_EVENT + 741;//版型作品

        /**
         * Resolves to 750. The matching Urls entry is a full address, not a relative path.
         */
        public static final int DesignWorksCondition = BEGIN_EVENT + 740;
        /**
         * Resolves to 749, one below DesignWorksCondition. Its Urls entry is also a full address.
         */
        public static final int DesignPatternCondition = BEGIN_EVENT + 739;
        /**
         * Resolves to 752.
         */
        public static final int DESIGNWORKSUI = BEGIN_EVENT + 742;//设计作品舞台数据更新
        /**
         * Resolves to 755. Its path begins with Design in capitals, while the other design paths
         * begin in lower case.
         */
        public static final int DESIGNPRODUCT = BEGIN_EVENT + 745;//作品服务
        /**
         * Resolves to 756. Its path ends in a slash.
         */
        public static final int BUTORDERPATTERN = BEGIN_EVENT + 746;//版型下单
        /**
         * Resolves to 741. Its Urls entry is a full address under the center prefix.
         */
        public static final int APPMARKET_NEW = BEGIN_EVENT + 731;//活动页
        /**
         * Resolves to 613. Its Urls entry is the only one built by joining two constants.
         */
        public static final int APPMARKET = BEGIN_EVENT + 603;//应用市场


        /*收藏*/
        public static final int COLLECTTDESIGNTOOL = BEGIN_EVENT + 754;//获取
        /**
         * The three tool-collection tags take offsets 752 to 754, which resolve to 762 through
         * 764. This one is 763.
         */
        public static final int DELCOLLECTTOOL = BEGIN_EVENT + 753;//删除
        /**
         * Resolves to 762.
         */
        public static final int ADDCOLLECTTOOL = BEGIN_EVENT + 752;//添加


        /**
         * Resolves to 761. Its Urls path is also held by DesignClothing, DesignMaterial and
         * DesignPattern, which have no tags of their own.
         */
        public static final int ADDVIEWPATTERN = BEGIN_EVENT + 751;//版型回写
        /**
         * Resolves to 760.
         */
        public static final int Categories = BEGIN_EVENT + 750;


        /**
         * Resolves to 758. Its path lies under design/BuyRecord.
         */
        public static final int BUTDesignWorksList = BEGIN_EVENT + 748;//作品购买记录
        /**
         * Resolves to 759. Its path lies under DesignTool, although it shares a comment with the
         * tag above it.
         */
        public static final int BUTBuyRecordList = BEGIN_EVENT + 749;//作品购买记录
        /**
         * Resolves to 684. It is separate from METAILUNIT (670), which points at the material unit
         * path.
         */
        public static final int COMMONOPTIONSUNIT = BEGIN_EVENT + 674;//单位

        //收藏

        public static final int GETCOLLECTFOLDERLIST = BEGIN_EVENT + 501;//只获取收藏夹
        /**
         * The favourites tags take consecutive offsets 501 to 507, which resolve to 511 through
         * 517. This one is 512.
         */
        public static final int GETCOLLECTLIST = BEGIN_EVENT + 502;//只获取收藏夹列表
        public static final int ADDCOLLECTFOLDER = BEGIN_EVENT + 503;//添加收藏夹
        public static final int ADDCOLLECT = BEGIN_EVENT + 504;//收藏
        /**
         * Resolves to 515. Its path is a batch delete, while DETELECOLLECTID (517) deletes by
         * object id.
         */
        public static final int DETELECOLLECT = BEGIN_EVENT + 505;//删除收藏
        public static final int MOVECOLLECT = BEGIN_EVENT + 506;//移动收藏
        public static final int DETELECOLLECTID = BEGIN_EVENT + 507;//删除收藏
        /**
         * Resolves to 714, far from the other attention tags at 24, 25 and 311.
         */
        public static final int ISATTENTION = BEGIN_EVENT + 704;//是否关注


    }

    /**
     * The first entries are base addresses. Most later fields are relative paths with no scheme or
     * host. A few later fields are full addresses that repeat a base's text, and APPMARKET is
     * joined from opUrl. Several fields hold the same string, so a path alone does not tell which
     * operation a request is.
     */
    public static final class Urls {

        /**
         * This base ends with a slash, and nearly every relative path below starts without one.
         * Joining the base with a path such as GETALLJSON by plain concatenation therefore leaves
         * exactly one separator.
         */
        public static final String url          = "http://api.fashion.example/";
        public static final String webUrl          = "http://m.fashion.example/";
        /**
         * In this class, only APPMARKET is built from this prefix. GETBANNER, GETAPPSPLASH and
         * GETInformation spell the same prefix out in full, so editing this value changes
         * APPMARKET but not those three.
         */
        public static final String opUrl          = "http://api.fashion.example/collect/";
        /**
         * This relative path has no trailing slash. It begins with the collect segment that opUrl
         * already ends with.
         */
        public static final String MACAT = "collect/v2/event";
        public static final String scoreUrl        = "http://score.fashion.example/";
        public static final String imageUrl        = "http://images.fashion.example/";
        /**
         * DesignWorksCondition, DesignPatternCondition and APPMARKET_NEW repeat this text in full
         * instead of reading this field, so editing it leaves them unchanged.
         */
        public static final String centerUrl        = "http://api.fashion.example/center/";


        public static final int type =3;
        /**
         * Shares its name with EventTags.GETALLJSON (10 + 7 = 17). In this file, matching names
         * are the only link between a tag and its path.
         */
        public static final String GETALLJSON  = "CommonOptions/Province/GetAllJson";//初始化json
        public static final String MyColleague  = "User/Personal/MyColleague/List";//我的同事
        /**
         * The same string as MyColleague, although their tags differ: 619 and 634.
         */
        public static final String FRIENDCLASSCOLLEAGUELIST  = "User/Personal/MyColleague/List";//同事列表
        /**
         * Paired by name with the tag -633.
         */
        public static final String FRIENDCLASSLIST  = "User/Personal/MyColleague/ClassList";//好友分组列表
        public static final String FRIENDGROUPADD  = "User/Personal/EnterpriseFriendClass/Add";//新增好友分组
        public static final String PROCLAMATION  = "Workbench/Company/Proclamation";//发布与删除
        /**
         * Differs from PROCLAMATION only by the trailing page segment. PROCLAMATION itself serves
         * both publishing and deleting.
         */
        public static final String WORKBENCHPROCLAMATION  = "Workbench/Company/Proclamation/page";//查询
        public static final String WORKBENCHTASK  = "workbench/company/task/page";//工作台-待办任务
        public static final String COMPANYTASK  = "workbench/company/task";//工作台-我的公司任务
        /**
         * The same string as COMPANYTASKHANDLER, slash included. The trailing slash leaves room
         * for a further path segment.
         */
        public static final String COMPANYTASKDETAIL  = "workbench/company/task/";//工作台-我的公司任务详情
        public static final String FORGETCODE  = "User/BindData/ForgetPasswordVerification";//修改密码-验证码
        public static final String FORGETPED  = "User/BindData/ForgetPassWord";//修改密码-修改密码
        public static final String COMPANYTASKHANDLER  = "workbench/company/task/";//接收我的任务
        /**
         * Extends COMPANYTASK's path by one segment.
         */
        public static final String WORKBENCHMYPUBLISHED = "workbench/company/task/MyPublished";//我的派单
        public static final String FILEPAPERWORK = "File/Image/evidence";//作品舞台上传
        public static final String FILEILLUSTRATION = "File/Image/Illustration";//作品舞台上传
        /**
         * Unlike the other File paths here, this one spells image in lower case and ends in a
         * slash.
         */
        public static final String FILEDECORATION = "File/image/decoration/";//作品舞台上传
        public static final String FILEPAPER = "File/Image/paperwork";//作品舞台上传
        public static final String FILEATTACHMENT = "File/Attachment";//附件

        /**
         * The same string as ATTENTIONCANCEL, so the path cannot separate following from
         * cancelling. The tags 25 and 24 can.
         */
        public static final String ATTENTION = "User/Personal/Attention";//加入关注
        public static final String GETATTENTION = "User/Personal/Attention/List";//获取
        public static final String ATTENTIONCANCEL = "User/Personal/Attention";//取消
        /**
         * Extends the attention path with an IsAttention segment. Its tag is 714.
         */
        public static final String ISATTENTION = "User/Personal/Attention/IsAttention";//是否关注

        public static final String GETPICTUREBUYUSERID  = "User/UserBaseInfo/GetPictureByUserId";//灵感返回用户信息
        public static final String GETUSERINFO = "user/Personal/BaseInfo";//基本信息
        /**
         * Extends GETUSERINFO's path with one segment. The two spell User with different capitals.
         */
        public static final String GETUSERACTION = "User/Personal/BaseInfo/GetUserAction";


        //魅力
        public static final String SCOREUSER    = "collect/user/score";//用户加分
        /**
         * The same string as SEESHIONIMAGELIST.
         */
        public static final String SEARCHPICTURE = "gallery/JalvoniaImage/Elect/List";//筛选数据
        /**
         * Has no EventTags counterpart. It differs from SEESHIONIMAGE only in the capital of its
         * first letter.
         */
        public static final String SEARCHPICTUREALL = "gallery/JalvoniaImage/Pagination";//筛选全部数据


        //面料
        public static final String GETMATERIALLIST = "material/pmaterial";//列表
        /**
         * Ends in a slash, as does GETMATERIALCONTACT, so both expect a further segment after
         * them.
         */
        public static final String GETMATERIALDETAIL = "material/pmaterial/MaterialDetial/";//详情
        public static final String GETMATERIALCONTACT = "material/pmaterial/materialContact/";//联系人
        /**
         * GALLERYADD, GALLERYDEL, GALLERYLIST and GALLERYUPDATE all hold this one string. Only
         * their tags (702, 703, 701 and 704) separate the four operations.
         */
        public static final String GALLERYADD = "Gallery/Gallery/";//添加作品
        public static final String GALLERYDEL = "Gallery/Gallery/";//删除作品
        public static final String GETMATERIALRECOMMENDLIST = "material/PMaterial/MaterialProducts/";//面料推荐模块
        public static final String GETMATERIALWORKSDETAIL = "material/PMaterial/pMaterialResourceDetial/";//作品详情
        public static final String MATERIALCHILDTYPE = "material/MaterialProperty/ChildType";//面料类型


        //作品库
        public static final String MYGALLERY = "Gallery/MyGallery";//我的作品
        public static final String GALLERYLIST = "Gallery/Gallery/";//作品列表
        public static final String GALLERYUPDATE = "Gallery/Gallery/";//修改作品
        /**
         * Goes deeper than the shared gallery path, down to an image detail segment.
         */
        public static final String GALLERYIMAGEDETAIL = "Gallery/Gallery/GalleryImage/Detail/";//作品详情
        /**
         * The same string as GalleryBatchDEL. The tags 706 and 708 separate batch adding from
         * batch deleting.
         */
        public static final String GalleryBatch = "Gallery/GalleryBatch/";//批量添加作品
        public static final String GalleryBatchDEL = "Gallery/GalleryBatch/";//批量删除
        /**
         * Adds a Copy segment to the batch path.
         */
        public static final String GalleryBatchCOPY = "Gallery/GalleryBatch/Copy/";//复制到我的作品库
        public static final String GalleryCOVER = "Gallery/Gallery/Cover/";//制作封面

        //灵感馆
        public static final String SEESHIONIMAGE = "Gallery/JalvoniaImage/Pagination";
        /**
         * Lies under the same image path as SEESHIONIMAGEDETAIL, plus an add segment.
         */
        public static final String SEESHIONIMAGEBATCH = "Gallery/JalvoniaImage/add/";//上传
        public static final String SEESHIONIMAGEDETAIL = "Gallery/JalvoniaImage/";//详情
        public static final String SEESHIONIMAGELIST = "gallery/JalvoniaImage/Elect/List";//精彩
        /**
         * Paired with the tag 760.
         */
        public static final String Categories = "gallery/JalvoniaTag/Categories";


        //服装
        public static final String GETCOSTUMELIST = "costume/CostumeUser/GetPage";//获取服务商列表
        public static final String GETCOSTUMEMIN = "costume/CostumeUser/min/";//服务商最小
        public static final String GETCOSTUMEUSERMAX = "costume/CostumeUser/max/";//服务商更多
        public static final String GETCOSTUMEWORKSDETAIL = "costume/CostumeProduct/product/";//作品详情
        /**
         * Extends GETCOSTUMEWORKSDETAIL's path with getpage.
         */
        public static final String GETCOSTUMEWORKSLIST = "costume/CostumeProduct/product/getpage/";  //作品列表


        //设计
        public static final String GETDESIGNUSER = "design/DesignUser/GetPage";//设计搜索
        /**
         * GETDESIGNINFOMAX and GETDESIGNINFO differ only in their max and min segments.
         */
        public static final String GETDESIGNINFOMAX = "design/DesignUser/max/";//本地方法使用
        public static final String GETDESIGNINFO = "design/DesignUser/min/";//本地方法使用
        public static final String GETDESIGNCLOTHING = "design/DesignClothing/product/getpage";//服装设计
        public static final String GETDESIGNCPATTERN = "design/DesignPattern/product/getpage";//版型输出
        public static final String GETDESIGNMATEIAL = "design/DesignMaterial/product/getpage";//面料图样
        public static final String GETDESIGNMATWORKSDETAIL = "design/DesignMaterial/product/";//面料图样作品详情
        /**
         * The same string as DesignPatternProduct.
         */
        public static final String GETDESIGNPATWORKSDETAIL = "design/DesignPattern/Product/";//版型作品详情
        public static final String GETDESIGNCLOWORKSDETAIL = "design/DesignClothing/product/";//服装作品详情
        public static final String DesignPatternProduct = "design/DesignPattern/Product/";//版型作品
        public static final String DESIGNPRODUCT = "Design/DesignPatternkit/product/";//作品服务
        public static final String DESIGNERKITRECOMMEND = "design/DesignPatternKit/recommend";//设计工厂推荐更多
        public static final String GOODSDESIGNTYPE = "design/GoodsDesignType/list/";
        /**
         * ADDVIEWPATTERN, DesignClothing, DesignMaterial and DesignPattern all hold this one
         * string, whatever their names suggest.
         */
        public static final String ADDVIEWPATTERN = "design/DesignPattern/product/addview/";//版型回写
        public static final String DesignClothing = "design/DesignPattern/product/addview/";
        public static final String DesignMaterial = "design/DesignPattern/product/addview/";
        public static final String DesignPattern = "design/DesignPattern/product/addview/";
        /**
         * A full address, so joining it to a base would duplicate the host. Its text repeats the
         * centerUrl prefix.
         */
        public static final String DesignWorksCondition = "http://api.fashion.example/center/designWorksCondition";
        public static final String DesignPatternCondition = "http://api.fashion.example/center/designPatternCondition";
        /**
         * Paired with the tag 758.
         */
        public static final String BUTDesignWorksList = "design/BuyRecord/GetPage";//作品购买记录


        //设计工厂
        public static final String APPDESIGENTOOL = "AddedService/Permission/app/design";//设计工厂权限
        public static final String DESIGNTOOLRECOMMEND = "DesignTool/DesignWorksRecommend";//设计工厂推荐
        public static final String DESIGNWORKSUI = "DesignTool/DesignWorksUI";//设计作品舞台数据更新
        public static final String BRANDLIST = "DesignTool/Enterprise/Brand/List";
        public static final String BUTBuyRecordList = "DesignTool/DesignWorks/BuyList";//购买记录
        /**
         * Ends in a slash, as does BUYORDERWORK, with which it shares the Integral prefix.
         */
        public static final String BUTORDERPATTERN = "Integral/OrderPattern/";//版型下单
        public static final String BUYORDERWORK = "Integral/OrderWork/";//作品下单


        /**
         * MATERIALREWARDS and MATERIALBIDINGS differ only in their last segment.
         */
        public static final String MATERIALREWARDS = "material/MaterialResource/rewards";//绑定面料--面料---服务
        public static final String MATERIALBIDINGS = "material/MaterialResource/bidings";//绑定面料--色彩---投标
        /**
         * Paired with the tag 621, far from the other material reward tags.
         */
        public static final String DELMATERIALREWARDS = "Bidding/MaterialReward/reward/";//删除，编辑悬赏

        public static final String MULTIPLE = "costume/CostumeUser/Multiple";//多种服务
        public static final String SEARCHDESIGN = "search/DesignWorks";//查询接口  图案，款式，布料
        public static final String SEARCHPATTERN = "search/DesignPattern";//查询接口
        /**
         * Paired with the tag 622. DESIGNSEARCH, SEARCHDESIGN and SEARCHPATTERN sit in the same
         * search group.
         */
        public static final String SEARCH = "search/search";//搜索
        public static final String DESIGNSEARCH = "search/DesignProduct";//设计搜索

        //威客
        public static final String WITKEYSEARCH = "search/WitKeyGoods";//威客搜索
        public static final String WITKEYGOODSDETAIL = "witkey/WitKeyGoods/detail";//威客商品详情
        public static final String WITKEYGOODSCOMMENTDETAIL = "witkey/WitKeyGoodsComment/page";//威客商品评论详情
        public static final String WITKEYSHOPDETAIL = "witkey/WitKeyStore/detail";//威客店铺商品详情
        /**
         * Paired with WITKEYADD (748), although the path ends in View.
         */
        public static final String WITKEYADD = "witkey/WitKeyGoods/View";

        /**
         * The three invitation paths use tags 693, 691 and 689.
         */
        public static final String MATERIALINVITATION = "material/PMaterial/InvitationShop";//更多
        public static final String DESIGNINVITATION = "design/DesignUser/Invitation";//更多
        public static final String COSTUMEINVITATION = "Costume/CostumeUser/Invitation";//更多

        /**
         * Paired with the tag 625.
         */
        public static final String REWARDERQUERY = "Bidding/GroupReward/RewarderQuery";//操作队列悬赏


        //我的
        public static final String GETCOLLECTFOLDERLIST = "User/Personal/CollectFolder/list";//收藏夹列表
        public static final String COLLECTFOLDEREDIT = "User/Personal/CollectFolder";//编辑收藏夹
        public static final String ADDCOLLECTFOLDER = "User/Personal/CollectFolder/Add";//添加收藏夹
        public static final String GETCOLLECTLIST = "User/Personal/Collect/list";//收藏列表
        public static final String ADDCOLLECT = "User/Personal/Collect/Add";//收藏
        public static final String DETELECOLLECT = "User/Personal/Collect/BatchDelete";//删除收藏
        public static final String MOVECOLLECT = "User/Personal/Collect/BatchMove";//移动收藏
        /**
         * Removes by object id, while DETELECOLLECT removes in batch.
         */
        public static final String DETELECOLLECTID = "User/Personal/Collect/DeleteByObjectId";//删除收藏
        public static final String COLLECTTDESIGNTOOL = "User/Personal/DesignToolCollect/list";//获取
        /**
         * Ends in a slash, unlike the list and add paths on either side of it.
         */
        public static final String DELCOLLECTTOOL = "User/Personal/DesignToolCollect/";//删除
        public static final String ADDCOLLECTTOOL = "User/Personal/DesignToolCollect/Add";//添加
        /**
         * The six order-detail paths from here on have no EventTags counterparts. Each buyer path
         * differs from its seller pair only in BuyerOrder versus SellerOrder.
         */
        public static final String ORDERBUYERCOSORDER = "order/BuyerOrder/CostumeOrder/";//服装详情订单
        public static final String ORDERSELLERCOSORDER = "order/SellerOrder/CostumeOrder/";//服装详情付款
        public static final String ORDERBUYERMATORDER = "order/BuyerOrder/MaterialCustomOrder/";//面料详情采购
        public static final String ORDERSELLERMATORDER = "order/SellerOrder/MaterialCustomOrder/";//面料详情付款
        public static final String ORDERBUYERDESORDER = "order/BuyerOrder/DesignOrder/";//设计详情订单
        public static final String ORDERSELLERDESORDER = "order/SellerOrder/DesignOrder/";//设计详情付款
        /**
         * Paired with the tag 658. SELLERORDERMATERIALSTOCK is paired with 659.
         */
        public static final String BUYERORDERMATERIALSTOCK = "order/BuyerOrder/MaterialStockOrder/";//面料现货订单-买
        public static final String SELLERORDERMATERIALSTOCK = "order/SellerOrder/MaterialStockOrder/";//面料现货订单-卖
        public static final String BUYORDERWITKEY = "order/BuyerOrder/WitKeyOrder/";//威客订单-买
        public static final String SELLORDERWITKEY = "order/SellerOrder/WitKeyOrder/";//威客订单-卖
        /**
         * BUYORDERUGC (740) and BUYORDERUGCDETAIL (739) both end in orderDetail, under different
         * parents.
         */
        public static final String BUYORDERUGC = "order/ugcLayout/orderDetail";
        public static final String BUYORDERUGCDETAIL = "order/ugcDesignMaterial/orderDetail";




        /**
         * Paired with the tag 641. ORDERSELLERPAGE has no tag.
         */
        public static final String ORDERBUYERPAGE = "order/BuyerOrder/page";//翻单--服务列表
        public static final String ORDERSELLERPAGE = "order/SellerOrder/page";//设计--服务列表
        /**
         * Paired with the tag 645. It ends in a slash.
         */
        public static final String ORDERSTEPNODES = "order/OrderStep/Nodes/";//面料订单流程
        public static final String PERSONALSTORE = "/User/Personal/Store";//更多
        public static final String PERSONALREWARD = "/User/Personal/Store/GroupReward";//加入分组
        /**
         * Paired with the tag 20. Its path lacks the list and Add segments of the other address
         * paths.
         */
        public static final String DELADDRESS = "User/UserAddress";//删除地址
        public static final String COSTUMESTORE = "costume/CostumeUser/Store/User/";//定制打样查看邀请
        public static final String DESIGNSTORE = "design/DesignUser/Store/User/";//查看邀请
        /**
         * The eight material property paths have tags from 670 to 677. For example, METAILUNIT is
         * 10 + 660 = 670 and MATERIALCOMPANF is 10 + 667 = 677.
         */
        public static final String MATERIALPROCESS = "material/MaterialProperty/process";//面料--工艺
        public static final String MATERIALCOMPANF = "material/MaterialProperty/compang";//面料--服务
        public static final String METAILUNIT = "material/MaterialProperty/unit";//面料--单位
        public static final String METAILPROPERTYTYPE = "material/MaterialProperty/type";//面料--类型
        public static final String MaterialTexture = "material/MaterialProperty/texture";//面料--纹理
        public static final String MATERIALGRADE = "material/MaterialProperty/grade";//面料--克重
        public static final String MATERIALWEAVE = "material/MaterialProperty/weave";//面料--材质
        public static final String MATERIALUSAGE = "material/MaterialProperty/usage";//面料--用途
        /**
         * The four costume option paths use tags 678 to 681.
         */
        public static final String COSTUMEPRODUCT = "costume/ProductClass/all";//服装--产品分类
        public static final String COSTUMEPROCESS = "costume/Process/all";//服装--工艺
        public static final String COSTUMEREWARDTYPE = "costume/RewardType/all";//服装--悬赏类型
        public static final String COSTUMESIZE = "costume/size/all";//尺寸
        public static final String COMMONOPTIONSUNIT = "CommonOptions/Unit/all";//单位
        /**
         * The three cancel paths use tags 628, 629 and 630. The material path says bidding, while
         * the other two say cancel.
         */
        public static final String DELCOSTUMEBIDING = "Bidding/CostumeBiding/cancel/";//删除
        public static final String DELDESIGNBIDING = "Bidding/DesignBiding/cancel/";//删除
        public static final String DELMATERIALRBIDDING = "Bidding/MaterialReward/bidding/";//删除


        //客户绑定--投标
        public static final String BIDINGCOSTUMEBINDINDGET = "Bidding/CostumeBiding/Bidings/";//
        /**
         * The same string as BIDINGCOSTUMEBINDIND, so the update tag 662 and the add tag 656 are
         * the only difference.
         */
        public static final String BIDINGCOSTUMEBINDINDUPDATE =   "bidding/CostumeBiding/Biding";//
        public static final String BIDINGDESIGNBIDINGGET = "Bidding/DesignBiding/Bidings/";//
        /**
         * The same string as BIDINGDESIGNBIDING. Their tags are 663 and 657.
         */
        public static final String BIDINGDESIGNBIDINGUPDATE = "bidding/DesignBiding/Biding";//
        /**
         * Differs from BIDINGMATERIALREWARD only by the trailing slash.
         */
        public static final String BIDINGMATERIALREWARDUPDATE = "bidding/MaterialReward/Biding/";//

        public static final String BIDINGCOSTUMEBINDIND = "bidding/CostumeBiding/Biding";//
        public static final String BIDINGDESIGNBIDING = "bidding/DesignBiding/Biding";//
        public static final String BIDINGMATERIALREWARD = "bidding/MaterialReward/Biding";//
        /**
         * Paired with the tag 653.
         */
        public static final String BINDMATERIALSHOW = "bidding/MaterialReward/PBiddings/";//

        public static final String BIDDINGCOSTUMEREWARDPOST = "Bidding/CostumeReward/Reward";//绑定--新建--服装
        /**
         * Ends in a slash. Its search counterpart BINDDINGCOSTUMESEARC does not.
         */
        public static final String BINDDINGCOSTUMEDETAIL = "bidding/CostumeReward/reward/";//绑定--查看--服装---删除处理获取值---查看悬赏
        public static final String BINDDINGCOSTUMESEARC = "search/CostumeReward";//查新状态


        /**
         * Paired with the tag 687. It ends in a slash.
         */
        public static final String MATERIALREWARDPOST = "bidding/MaterialRewardApp/Reward/";//新建-面料
        public static final String BINDDINGMATERIALDETAIL = "bidding/MaterialReward/RewardDetial/";//绑定--查看--面料---删除处理获取值
        public static final String BINDDINGMATERIALSEARC = "search/MaterialReward";//查新状态

        public static final String BINDDINGDESIGNSEARC = "search/DesignReward";//查新状态
        /**
         * The same string as BINDDINGDESIGNDETAILPOST. Their tags are 652 and 683.
         */
        public static final String BINDDINGDESIGNDETAIL = "bidding/DesignReward/reward/";//绑定--查看--设计---删除处理获取值
        public static final String BINDDINGDESIGNDETAILPOST = "bidding/DesignReward/reward/";//修改悬赏


        /**
         * GROUPREWARDHANDLING extends this path with a Handling segment.
         */
        public static final String GROUPREWARD      = "Bidding/GroupReward/BidderQuery";//用于移除进行（可投标）


        public static final String GROUPREWARDHANDLING      = "Bidding/GroupReward/BidderQuery/Handling";//用于完成处理（被关闭）



        /**
         * DELCOSTUMEREWARD and DELDESIGNREWARD have no EventTags counterparts. Each adds a down
         * segment to its reward path.
         */
        public static final String DELCOSTUMEREWARD    = "Bidding/CostumeReward/reward/down/";//服装悬赏下架
        public static final String DELDESIGNREWARD    = "Bidding/DesignReward/reward/down/";//设计悬赏下架


        //登录
        public static final String LOGIN        = "user/AppAuth";//用户登录
        public static final String APPREG        = "User/AppRegistration";//用户注册
        /**
         * Paired with the tag 695. It lies under ThirdParty rather than User.
         */
        public static final String BERORE        = "ThirdParty/VerificationCode/BeforeSendSms";//注册验证码

        /**
         * Extends the login path with one segment. Its tag is 624.
         */
        public static final String ANDROIDID        = "User/AppAuth/EquipmentCode";//设备码


        /**
         * The same string as USERAUTH. The tags 698 and 697 separate fetching from submitting.
         */
        public static final String GETUSERAUTH = "user/AutonymCertificate";//获取认证信息
        public static final String USERAUTH = "user/AutonymCertificate";//实名认证
        //企业信息
        public static final String GETCODAUTH = "user/Enterprise/Info";
        //企业认证
        public static final String ENTERPRISE       = "user/EnterpriseAuth";
        /**
         * CERTIFICATESLIST and CERTIFICATESADD differ only in their last segment.
         */
        public static final String CERTIFICATESLIST = "user/Personal/Certificates/list";
        public static final String CERTIFICATESADD = "user/Personal/Certificates/ADD";
        public static final String USERADDRESSLIST = "user/UserAddress/list";
        /**
         * Paired with the tag 19. USERADDRESSLIST's tag is 18.
         */
        public static final String USERADDRESSADD = "User/UserAddress/Add";

        //获取APP切换图
        public static final String GETBANNER = "http://api.fashion.example/collect/pubs/v1/app/appBanner";
        public static final String GETAPPSPLASH = "http://api.fashion.example/collect/pubs/v1/app/appSplash";
        /**
         * A full address with a trailing slash. It has no EventTags counterpart.
         */
        public static final String GETInformation = "http://api.fashion.example/collect/pubs/v1/information/";
        /**
         * Paired with the tag 614.
         */
        public static final String GETIM = "im/Default";
        //问题列表
        public static final String GETNOTICE  = "Notice/Notice";//获取消息通知
        /**
         * Differs from GETNOTICE only by the trailing slash. Their tags are 616 and 615.
         */
        public static final String READNOTICE  = "Notice/Notice/";//阅读消息通知

        /*app选项卡*/
        public static final String APPMARKET  = opUrl+ "pubs/v1/appMarket/";
        /**
         * A full address under the center prefix. It does not follow centerUrl if that field is
         * edited.
         */
        public static final String APPMARKET_NEW  = "http://api.fashion.example/center/activityPage";

        //版本
        public static final String UPDATEAPP = "System/appversion/Validation/android/";
        /*系统配置树*/
        public static final String SYSTEMTREE = "System/MyFeature/app";

        //开发服务
        public static final String CONTROLLIST = "developService/Control/List";
        /**
         * Paired with TASKONE (716). It shares the Control prefix with CONTROLLIST.
         */
        public static final String TASKONE = "developService/Control/FirstOne";
        public static final String TASKPROGRESSGANTT = "developService/Survey/ProgressGantt/";
        public static final String TASKORDERPROGRESS = "developService/Survey/OrderDataProgress/";
        public static final String TASKCOUNT = "developService/Survey/Count/";
        public static final String TASKWORKSTYLE = "developService/Survey/FromeworkStyleTaskSurvey/";
        /**
         * Paired with the tag 721. Unlike its neighbours, it ends without a slash.
         */
        public static final String TASKCONTROLLIST = "developService/ControlTaskUser/ControlUser/List";
        public static final String STYLERELEVANT = "developService/StyleRelevantTask/List";
        /**
         * A prefix of TASKORDERTABDATA's path.
         */
        public static final String TASKORDERTAB = "developService/ControlOrderDataTask/Tab/";
        public static final String TASKORDERTABDATA = "developService/ControlOrderDataTask/Tab/Data/";
        /**
         * A prefix of both Tab paths above.
         */
        public static final String TASKORDERDETAIL = "developService/ControlOrderDataTask/";
        /**
         * Paired with the tag 727. It lies under AuditApproval rather than ControlOrderDataTask.
         */
        public static final String TASKORDERBATCH = "developService/AuditApproval/Approval/Batch";
    }

}
