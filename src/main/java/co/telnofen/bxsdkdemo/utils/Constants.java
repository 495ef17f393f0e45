/*
 * Holds fixed strings for the app: one app id and a long run of web addresses, grouped by blank
 * lines and a few headings. Nothing here runs; callers read a constant and, in the YpYg screen,
 * hand it to a fragment to load. Most entries are full literals; URL_YINYUETAI_VCHART and
 * URL_YINYUETAI_CHANNEL are built by concatenating URL_YINYUETAI_HOME with a suffix. Several
 * groups share one host and differ only by path or query, and a few entries repeat another entry's
 * exact string.
 */
package co.telnofen.bxsdkdemo.utils;

/**
 * Fields of an interface are implicitly public static final, so each entry is a compile-time
 * constant that javac copies into every class that reads it. After changing a value, recompile all
 * users, or they keep the old string.
 */
public interface Constants {
    /**
     * Bmob 配置
     */
    String Bmob_APPID = "YOUR_BMOB_APP_ID";
    /**
     * Ends in a slash, so a relative path concatenated onto it forms a full address without an
     * extra separator.
     */
    String IMAGE_URL_HEAD = "http://file.bmob.cn/";

    /**
     * The five URL_2280 entries share one host. URL_2280_JM is the root, and each of the others
     * adds one path segment ending in a slash.
     */
    String URL_2280_JM = "https://m.2280.com/";
    String URL_2280_QM = "https://m.2280.com/qm/";
    String URL_2280_SX = "https://m.2280.com/shengxiao/";
    String URL_2280_XZ = "https://m.2280.com/xingzuo/";
    String URL_2280_YS = "https://m.2280.com/yunshi/";

    String URL_YINYUETAI_HOME = "http://m.yinyuetai.com/";
    /**
     * Still a compile-time constant, since both operands are constants. No separator is added, so
     * URL_YINYUETAI_HOME must keep its trailing slash: HOME plus "vchart" gives ".../vchart", but
     * without the slash the host and word would run together.
     */
    String URL_YINYUETAI_VCHART = URL_YINYUETAI_HOME + "vchart";
    String URL_YINYUETAI_CHANNEL = URL_YINYUETAI_HOME + "channel";


    String URL_WENYI_HOME1 = "http://quan.lady8844.com/index.php?r=index/wap";


    String URL_FEEKR_HOME = "https://wap.feekr.com/?pv_from=navguide";
    /**
     * The four JIAREN entries share one host. HOME1 is the root, and HOME2 to HOME4 each add one
     * segment with no trailing slash.
     */
    String URL_JIAREN_HOME1 = "http://m.mcchina.com/";
    String URL_JIAREN_HOME2 = "http://m.mcchina.com/beauty";
    String URL_JIAREN_HOME3 = "http://m.mcchina.com/life";
    String URL_JIAREN_HOME4 = "http://m.mcchina.com/feature";



    /**
     * The numbered suffix does not mean one site: HOME1, HOME3 and HOME4 share a host, while HOME2
     * points at a different host.
     */
    String URL_MMLP_HOME1 = "http://www.xiaoshuxiong.com/mobile/mmc.php";
    /**
     * The part after '#' is a fragment, which is not sent in the HTTP request; the loaded page
     * handles it on the client side.
     */
    String URL_MMLP_HOME2 = "https://www.mamagoods.cn/mobile/category_item.php?act=index&insidesource=70#ci_37";
    String URL_MMLP_HOME3 = "http://www.xiaoshuxiong.com/mobile/cart.php";
    String URL_MMLP_HOME4 = "http://www.xiaoshuxiong.com/mobile/user.php";



    /**
     * HOME3 ends in a slash but HOME2 and HOME4 do not. Keep each string exactly as written, since
     * a server may treat the two forms differently.
     */
    String URL_JI_TA_HOME1 = "https://www.jitatang.com/";
    String URL_JI_TA_HOME2 = "https://www.jitatang.com/jiaocheng";
    String URL_JI_TA_HOME3 = "https://www.jitatang.com/product/";
    String URL_JI_TA_HOME4 = "https://www.jitatang.com/video";


    /**
     * This is the only constant the YpYg activity reads; all four of its pages are built from it.
     */
    String URL_YPYG_HOME="https://www.1p1g.com/";


    String URL_NUO_XIN_SHANGCHENG = "http://wx01.lecake.com/h5/";

    String URL_FZSJ_HOME = "https://www.eeff.net/plugin.php?id=xigua_hb";
    String URL_GX_HOME = "https://www.qiushibaike.com/imgrank/";
    String URL_GX_BSBDJ = "http://m.budejie.com/";
    String URL_GX_HAO123 = "https://m.hao123.com/funny/";
    String URL_GOUMINCHENG_HOME = "http://303062.xiaoyun.com/m/?from=bbsh5";
    String URL_PIGEI_HOME = "http://m.pgive.com/m/3?type=2";
    String URL_HAO_QI_XIN = "http://m.qdaily.com/mobile/tags/1068.html";
    String URL_HAO_QI_XIN_LAN_MU = "http://m.qdaily.com/mobile/special_columns.html";
    String URL_HAO_QI_XIN_NEWS = "http://m.qdaily.com/mobile/tags/29.html";
    String URL_HAO_QI_XIN_YAN_JIU = "http://m.qdaily.com/mobile/labs.html";
    String URL_SGZJ_HOME = "https://m.fruitzj.com/";
    String URL_SGZJ_TUPIAN = "https://m.fruitzj.com/tupian/";
    String URL_SGZJ_ZHONELEI = "https://m.fruitzj.com/zhonglei/";
    String URL_GUOXUE_HOME1 = "http://m.guoxuemeng.com/";
    String URL_GUOXUE_HOME2 = "http://m.guoxuemeng.com/guoxue/";
    String URL_GUOXUE_HOME3 = "http://m.guoxuemeng.com/gushici/";
    String URL_GUOXUE_HOME4 = "http://m.guoxuemeng.com/shiren/";
    String URL_BAOTU_WANG = "https://m.ibaotu.com/";
    String URL_JSQ_KOUJUE = "http://chengfa.hanyupinyin.cn/";
    String URL_JSQ_HOME = "https://cal.m.supfree.net/";
    String URL_AI_YXS = "http://ai.yanxishe.com/";
    String URL_SMH = "http://www.horsing.org/forum.php?index=true&mobile=2";
    String URL_UGE = "https://www.ugediao.com/";
    /**
     * These UGE entries repeat URL_UGE's text as full literals instead of concatenating it, so
     * editing URL_UGE does not update them.
     */
    String URL_UGE_SP = "https://www.ugediao.com/category/videos";
    String URL_UGE_TP = "https://www.ugediao.com/category/picture";
    String URL_UGE_YY = "https://www.ugediao.com/category/music";
    String URL_UGE_WJ = "https://www.ugediao.com/special/youzhiwenzhang";
    String URL_TOPYS = "https://m.topys.cn/";
    String URL_HMYC = "http://8.78500.cn/3d/hz.html";
    String URL_MA_TI_HOME = "http://www.mt-bbs.com/forum.php?mod=guide&view=hot&mobile=2";
    String URL_CHA_JIAO_SUO = "https://h5.masstea.com/";
    String URL_WOTU_WANG = "https://m.ooopic.com/";
    String URL_PY = "http://h.4399.com/play/145331.htm";



    /**
     * The title query value is already percent-encoded. Pass it unchanged, because encoding it
     * again turns each '%' into "%25".
     */
    String URL_DUI_TANG_MEISHI = "https://m.duitang.com/blog/list/category/?id=5017d172705cbe10c0000007&title=%E7%BE%8E%E9%A3%9F%E8%8F%9C%E8%B0%B1";
    String URL_YIGE = "http://m.atyige.com/";
    String URL_KJ_LR = "http://m.310win.com/chart/ChartDetail.aspx?typeId=10&chartType=1";
    String URL_ZQ_OZB = "https://3g.163.com/sports/special/S1463143632151.html?from=dynamic";


    /**
     * URL_KJ_LR, URL_KJ_YL and URL_KJ_STYLE3_2 share the host, the path and typeId=10, and differ
     * only in chartType: 1, 2 and 0.
     */
    String URL_KJ_YL = "http://m.310win.com/chart/ChartDetail.aspx?typeId=10&chartType=2";


    String URL_BZRS = "http://m.bianzhirensheng.com/";


    String URL_IFANR = "https://www.ifanr.com/";
    String URL_IT_HOME = "http://m.it168.com/";
    String URL_IT_PC_HOME = "https://m.pchome.net/";
    String URL_IT_SJZJ = "http://m.cnmo.com/";

    String URL_XGGPD = "https://hk.finance.yahoo.com/";


    String URL_ONLYlADY_HOME1 = "http://m.onlylady.com/trends/";
    String URL_ONLYlADY_HOME2 = "http://m.onlylady.com/baike/";
    String URL_ONLYlADY_HOME3 = "http://m.onlylady.com/blog/";
    String URL_ONLYlADY_HOME4 = "http://m.onlylady.com/mingxing/";


    String URL_QC_XCP = "http://m.xincheping.com/";
    String URL_QC_YYEZ = "http://m.fblife.com/";
    String URL_QC_CS = "http://a.cheshi.com/";
    String URL_QC_YHJS = "http://www.tglygl.cn/m/gongju/youhaojisuanqi.html";
    String URL_QC_JZW = "https://m.jiazhao.com/";


    /**
     * Holds the same string as URL_KJ_STYLE2_2. The two are separate constants, so editing one
     * leaves the other unchanged.
     */
    String URL_ZC_NEWS = "https://m.dididapiao.com/cmsNews/listCmsNews";


    String URL_XX_JYZX_HOME = "http://www.eol.cn/";
    String URL_XX_JYZX_GK = "http://gaokao.eol.cn/mgk_2529.html";
    String URL_XX_JYZX_ZXX = "http://chuzhong.eol.cn/mzxx_2533.html";
    String URL_XX_JYZX_KY = "http://kaoyan.eol.cn/mky_2391.html";


    String URL_SHENGHUO_HOME = "https://zh.m.wikihow.com/";
    String URL_SHENGHUO_JTSH = "https://zh.m.wikihow.com/Category:%E5%81%A5%E5%BA%B7";
    String URL_SHENGHUO_PD = "https://zh.m.wikihow.com/Special:Categorylisting";
    String URL_SHENGHUO_YINYUE = "http://www.app-echo.com/sound/exploration";
    String URL_SHENGHUO_HUATI = "http://www.15yan.com/topics/";


    String URL_DUI_TANG_HOME = "https://m.duitang.com/";
    String URL_DUI_TANG_FL = "https://m.duitang.com/category/";


    String URL_SOOHER = "http://www.sooher.cn/default.aspx";


    String URL_DUI_TANG_SHANGC_HOME = "https://buy.duitang.com/buy/youliao/?from=mdt_home";
    /**
     * The category value is percent-encoded and followed by further query parameters; keep the
     * whole string verbatim.
     */
    String URL_DUI_TANG_SHANGC_FL = "https://buy.duitang.com/buy/allCategory/?category=%E5%85%A8%E9%83%A8%E5%88%86%E7%B1%BB&__urlopentype=pageweb&spm=b1";
    String URL_DUI_TANG_SHANGC_RM = "https://buy.duitang.com/buy/hotSingleGoods/";
    String URL_DUI_TANG_SHANGC_BZ = "https://buy.duitang.com/buy/help/helpcenter/";

    //彩票结果
    String URL_KJ_STYLE1_1 = "http://m.cpz666.com/kjgg/last?gameId=101&clientType=&agentId=100339";
    /**
     * The lottery-result entries come in groups STYLE1 to STYLE5, each numbered _1 to _3.
     */
    String URL_KJ_STYLE1_2 = "http://m.zhcw.com/fenxi/fenxi.jsp?lottery=FC_SSQ";
    String URL_KJ_STYLE1_3 = "http://m.cpz666.com/page/help/desc_ssq.html?clientType=10&agentId=100335";

    String URL_KJ_STYLE2_1 = "http://m.cpz666.com/score/bkMatchIndex?matchType=2&agentId=100335";
    String URL_KJ_STYLE2_2 = "https://m.dididapiao.com/cmsNews/listCmsNews";
    String URL_KJ_STYLE2_3 = "http://www.sporttery.cn/wap/help/3188.html?gid=2";

    String URL_KJ_STYLE3_1 = "http://m.sporttery.cn/wap/digital/lottery_digital.php";
    String URL_KJ_STYLE3_2 = "http://m.310win.com/chart/ChartDetail.aspx?typeId=10&chartType=0";
    String URL_KJ_STYLE3_3 = "http://caipiao.163.com/t/trend/";

    String URL_KJ_STYLE4_1 = "http://m.310win.com/Trade/DrawInfo/DrawInfoMain.aspx?type=3";
    String URL_KJ_STYLE4_2 = "http://m.310win.com/chart/ChartIndex.aspx?from=m";
    String URL_KJ_STYLE4_3 = "http://m.310win.com/Trade/Info/ArticleList.aspx";

    /**
     * STYLE5_1 and STYLE5_3 hold the same strings as STYLE4_1 and STYLE4_3; only STYLE5_2 differs
     * from STYLE4_2.
     */
    String URL_KJ_STYLE5_1 = "http://m.310win.com/Trade/DrawInfo/DrawInfoMain.aspx?type=3";
    String URL_KJ_STYLE5_2 = "http://news.caipiao365.com/ych5/";
    String URL_KJ_STYLE5_3 = "http://m.310win.com/Trade/Info/ArticleList.aspx";



    /**
     * The ZC_ entries are addresses like the URL_ ones, despite having no URL_ prefix.
     */
    String ZC_ZIXUN = "http://m.zhcw.com/zixun/";

    String URL_YS_AQ_SM = "http://www.aqioo.cn/free";
    String URL_YS_AQ_SX = "http://www.aqioo.cn/shengxiao"; //生肖属相
    String URL_YS_AQ_XZ = "http://www.aqioo.cn/astro"; //星座
    String URL_YS_AQ_FS = "http://www.aqioo.cn/fengshui"; //风水


    /**
     * The URL_YUN_SHI_ entries below share one host, and most of them add a single path segment
     * that ends in a slash.
     */
    String URL_YUN_SHI_HOME_SHENGZ_XIAO = "https://m.meiguoshenpo.com/shengxiao/";

    String URL_YUN_SHI_LING_SHU = "https://m.meiguoshenpo.com/lingshu/jisuan/";

    String URL_YUN_SHI_JIE_MENG = "https://m.meiguoshenpo.com/jiemeng/";

    String URL_YUN_SHI_CHA_XINZ = "https://m.meiguoshenpo.com/chaxun/";

    String URL_YUN_SHI_MAIN_XINZUO = "https://m.meiguoshenpo.com/xingzuo/";

    String URL_YUN_SHI_MAIN_XINGMING = "https://m.meiguoshenpo.com/xingming/";

    String URL_YUN_SHI_MAIN_XIANGSHU = "https://m.meiguoshenpo.com/xiangxue/";

    String URL_YUN_SHI_MAIN_FENGSHUI = "https://m.meiguoshenpo.com/fengshui/";

    String URL_YUN_SHI_MAIN_TALUO = "https://m.meiguoshenpo.com/taluopai/";

    String URL_YUN_SHI_PEI_DUI = "https://m.meiguoshenpo.com/match/";

    /**
     * This is URL_YUN_SHI_HOME_SHENGZ_XIAO plus "ma/", written out in full rather than
     * concatenated, so the two must be kept in step by hand.
     */
    String URL_YUN_SHI_SHENGXIAO = "https://m.meiguoshenpo.com/shengxiao/ma/";


    //专题
    String URL_YUN_SHI_ZT_XIN_LI = "https://m.meiguoshenpo.com/zhuanti/ceshi/";


    /**
     * Like URL_YUN_SHI_ZT_XIN_LI, this entry and the next two ZT entries sit under the same
     * /zhuanti/ path and differ only by the final segment.
     */
    String URL_YUN_SHI_ZT_MINSU = "https://m.meiguoshenpo.com/zhuanti/minsu/";


    String URL_YUN_SHI_ZT_XIN_ZUO = "https://m.meiguoshenpo.com/zhuanti/xingzuo/";


    String URL_YUN_SHI_ZT_SESX = "https://m.meiguoshenpo.com/zhuanti/shengxiao/";


    String URL_YUN_SHI_ZT_FENGSHUI = "https://m.meiguoshenpo.com/zhuanti/fengshui/";

    //生日
    String URL_YUN_SHI_SHENGRI = "https://m.meiguoshenpo.com/shengri/";

    String URL_YUN_SHI_CHOU_QIAN = "https://m.meiguoshenpo.com/chouqian/";

    /**
     * This nests one segment below the path of URL_YUN_SHI_MAIN_XINZUO.
     */
    String URL_YUN_SHI_ZHAN_BU = "https://m.meiguoshenpo.com/xingzuo/zhanbu/";

    String URL_YUN_SHI_YUYAN = "https://m.meiguoshenpo.com/yuyan/";


    /**
     * The query values are fixed in the string, so every load requests the same lottery and issue
     * parameters.
     */
    String ZC_KJSP = "http://m.zhcw.com/kaijiang/video.jsp?lottery=FC_SSQ&issue=2018083";
    String ZC_MRSC = "http://data.zhcw.com/h5/app/sucha.php?action=kssc";

    /**
     * The three ZC_GGL entries share the path /tiyan/ggl/ and differ only in the last segment.
     */
    String ZC_GGL_CYHT = "http://m.zhcw.com/tiyan/ggl/cyht/";
    String ZC_GGL_XLL = "http://m.zhcw.com/tiyan/ggl/xqyy/";
    String ZC_GGL_XSJX = "http://m.zhcw.com/tiyan/ggl/xsjx/";


    String URL_YL_MX = "http://m.mingxing.com/";
    String URL_YL_MP = "http://ent.qianlong.com/";

    String URL_YU_CE_02 = "https://m.500.com/info/article/28/";


}
