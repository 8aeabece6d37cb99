/*
 * Holds app-wide constants in nested static holder classes grouped by topic: an enum of three
 * screen ranges, int request and status codes, Chinese message texts, string keys and string type
 * codes, plus a few top-level keys. Nothing here runs logic. A value only matters where other code
 * compares against it or passes it on, so changing a value changes behavior at every such place,
 * while renaming a field only breaks compilation.
 */
package com.jalvonia.common;

public class Contants {

    /**
     * The constants are lower case, so name() yields "month", "year" or "custom", and ordinal()
     * gives 0, 1 and 2 in declaration order; reordering them changes the ordinals.
     */
    public static  enum Screen{
        month,
        year,
        custom
    }

    public static final String MAINPAGENAME="AwesomeProject";

    public static final int TWO=2;
    public static String FILE_CONTENT_FILEPROVIDER="com.jalvonia.fileprovider";

    /**
     * Three distinct int codes, 100, 200 and 300; a new code must differ from these to be told
     * apart from them.
     */
    public static final class Permission
    {
        public static final int LOCATION=100;
        public static final int PHOTO=200;
        public static final int STORAGE=300;
    }

    public static final class NetStatus
    {
        public static final String NETDISABLE="网络不给力";
        public static final String LOGIN_MSG_EMPTY="登录信息为空,请重新登录";
        public static final String NETDISABLEORNETWORKDISABLE="网络不给力或者服务器异常";
        public static final String NETWORK_MAYBE_DISABLE="暂时木有网络,刷新看看?";
    }

    public static final  class HttpStatus
    {
        /*正常加载*/
        public  static final int normal_data=0;
        /*下拉刷新数据*/
        public static final  int refresh_data=1;
        /*上拉加载更多数据*/
        public static final int loadmore_data=2;
    }

    /**
     * Several values differ from their field names: LOGINMSG is "login_message" and
     * FIRST_VODE_USER is "first_vode_user13". Look values up by the constant, not by its name.
     */
    public static final class Preference{
        public static final  String LOGINMSG="login_message";
        public static final  String IMLOGINMSG="im_login_msg";
        public static final  String ANDROIDID="android_id";
        public static final  String FIRST_VODE_USER="first_vode_user13";
        public static final  String LOGIN_ACCOUNT="login_account";
        public static final  String LOGIN_PSD="login_psd";
        public static final  String FIRST_LOAD_MARKE="FIRST_LOAD_MARKE";
        public static final  String OPEN_MSG_PUSH="OPEN_MSG_PUSH";
        public static final  String OPEN_MSG_PUSH_MP3="OPEN_MSG_PUSH_MP3";
        public static final  String UPDATE_ADDRESS_LIST="update_addreslist";
        public static final  String RECOMMEND_SEARCH_TAG="RECOMMEND_SEARCH_TAG";
        public static final  String LOGIN_EXIT="LOGIN_EXIT";
        public static final  String ISREGAUTH="ISREGAUTH";
        public static final  String IMAGE_MAP_TAG= "IMAGE_MAP_TAG";
        //系统行业分类
        public static final  String SYSTEM_TREE="SYSTEM_TREE";

        public static final String CITRGETALLJSON = "CITRGETALLJSON";

        public static final  String USER_INFO="USER_INFO";


    }


    /**
     * Every value in this class is its own field name as a lower-case string.
     */
    public static final  class XINGE_TYPE{
        //工厂
        public static final String factory_wanted_invitation = "factory_wanted_invitation";
        //设计师
        public static final String design_wanted_invitation = "design_wanted_invitation";
        //辅料
        public static final String material_wanted_invitation = "material_wanted_invitation";

        public static final String buy_order_quality_checking = "buy_order_quality_checking";
        public static final String buy_update_order_amount = "buy_update_order_amount";
        public static final String seller_update_final_payment = "seller_update_final_payment";
    }

    public static final class MarketType{
        public static String MATERIAL = "MATERIAL";
        public static String DESIGNER = "DESIGNER";
        public static String FACTORY = "FACTORY";
    }


    /**
     * The codes are the Strings "0", "1" and "2", not ints, so compare them with equals against
     * string input.
     */
    public static final  class DesignerType{
        //服装
        public  static final String clothing =  "0";
        //辅料
        public  static final String material =  "1";
        //花型
        public  static final String pattern =  "2";
    }

    public class EnvType{
        public static final int DEVELOP = 1;
        //内部测试环境
        public static final int CHECK = 2;
        //生产环境
        public static final int PRODUCT = 3;
    }

    /**
     * 发布types
     */
    public static final class PublishType{
        /**
         * These values are lower case, unlike MarketType's upper-case ones, so the two sets never
         * compare equal under equals, even for FACTORY.
         */
        public static final String FACTORY = "factory";
        public static final String DESIGER = "desiger";
        public static final String MIANLIAO = "mianliao";
        public static final String FULIAO = "fuliao";
    }


    /**
     * 发布intent code
     */
    public static final class PublishIntentCode{
        /**
         * REQUESTCODE is 100, while the SELECT_ codes run from 0 to 11. MIANLIAO and FULIAO reuse
         * 0 and 1, the same values as SELECT_TYPE and SELECT_GEADE, so the two groups can only be
         * told apart when they are checked in separate contexts.
         */
        public static final int REQUESTCODE = 100;
        public static final int SELECT_TYPE  = 0;
        public static final int SELECT_GEADE = 1;
        public static final int SELECT_WEAVE = 2;
        public static final int SELECT_USAGE = 3;
        public static final int SELECT_TEXTURE = 4;
        public static final int SELECT_PROCESS = 5;
        public static final int SELECT_COMPANF = 6;
        public static final int SELECT_DESIGERTYPE = 7;
        public static final int SELECT_COSTUMEPRODUCT = 8;
        public static final int SELECT_COSTUMEREWARDTYPE = 9;
        public static final int SELECT_COSTUMESIZE = 10;
        public static final int SELECT_COSTUMEPROCESS = 11;


        //面料
        public static final int MIANLIAO = 0;
        //辅料
        public static final int  FULIAO = 1;
    }

    public static final String VALUE = "value";
    public static final String TYPE = "type";
    public static final String DATA = "data";


    /**
     * This is the String "20", not an int; arithmetic on it needs Integer.parseInt first.
     */
    public static final String PAGESIZE="20";

}
