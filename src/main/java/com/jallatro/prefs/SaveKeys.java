package com.jallatro.prefs;

/**
 * 定义游戏中保存在Prefs中的key
 * 每个key由3部分组成：关键字，角色，属性
 * 关键字是对应一个功能的唯一标示，角色则用于区分多个角色
 */

public final class SaveKeys
{

     Object[] keys = {
		//角色数据
		"gunDatagun0jiesuo",//角色武器解锁
		"gunDatagun1jiesuo",
		"gunDatagun2jiesuo",
		"gunDatagun3jiesuo",
		"gunDatagun4jiesuo",
		"gunDatagun5jiesuo",
		"gunDatagun6jiesuo",
		"gunDatagun7jiesuo",
		"gunDatagun8jiesuo",
		"gunDatagun9jiesuo",
		"gunDatagun0naijiu",//角色武器耐久
		"gunDatagun1naijiu",
		"gunDatagun2naijiu",
		"gunDatagun3naijiu",
		"gunDatagun4naijiu",
		"gunDatagun5naijiu",
		"gunDatagun6naijiu",
		"gunDatagun7naijiu",
		"gunDatagun8naijiu",
		"gunDatagun9naijiu",
		"gunDatagun0bullet",//角色武器子弹
		"gunDatagun1bullet",
		"gunDatagun2bullet",
		"gunDatagun3bullet",
		"gunDatagun4bullet",
		"gunDatagun5bullet",
		"gunDatagun6bullet",
		"gunDatagun7bullet",
		"gunDatagun8bullet",
		"gunDatagun9bullet",
		//关卡
		"LevelDatalevel_1jiesuo",//每一关的解锁查询
		"LevelDatalevel_2jiesuo",
		"LevelDatalevel_3jiesuo",
		"LevelDatalevel_4jiesuo",
		"LevelDatalevel_5jiesuo",
		"LevelDatalevel_6jiesuo",
		"LevelDatalevel_7jiesuo",
		"LevelDatalevel_8jiesuo",
		"LevelDatalevel_9jiesuo",
		"LevelDatalevel_10jiesuo",
		"LevelDatalevel_11jiesuo",
		"LevelDatalevel_12jiesuo",
		"LevelDatalevel_13jiesuo",
		"LevelDatalevel_14jiesuo",
		"LevelDatalevel_15jiesuo",
		"LevelDatalevel_16jiesuo",
		//角色数据
		"UserDatamoney",//角色余额
		"UserDataVIP",//角色VIP等级
		"UserDatakillenemy",//击杀敌人总数
		"UserDatabaotouNum",//爆头数
		"UserDatanumshoot",//射击子弹数
		"UserDatanumhits",//命中子弹数
		"UserDatayiliaoNum",//医疗救护数
		//装备
		"EquipDataEquip0",//角色配装
		"EquipDataEquip1",
		"EquipDataEquip2",
		"EquipDataEquip3",
		"EquipDataEquip0naijiu",//角色配装耐久值
		"EquipDataEquip1naijiu",
		"EquipDataEquip2naijiu",
		"EquipDataEquip3naijiu",
		//VIP
		"VipDataTime",//VIP有效时长（天）
		"VipDataRechargeTime",//VIP充值次数
		//每日任务
		"EverydayQuestRechargeCount",//每日任务 ：充值次数
		"EverydayQuestRechargeFee",//充值金额
		"EverydayQuestWinCount",//战斗胜利次数
		"EverydayQuestHeadShot",//爆头数
		"EverydayQuestKillCount",//击杀敌人数
		"EverydayQuestyiliao",//医疗数
		"EverydayQuestRescue",//抢救次数
		//签到时间
		"LoginDataLastLoginDate",//上次签到时间
		//每日任务判定
		"EverydayQuestisRechargeCount",//每日任务 ：充值次数
		"EverydayQuestisRechargeFee10",//充值金额
		"EverydayQuestisRechargeFee15",//充值金额
		"EverydayQuestisWinCount",//战斗胜利次数
		"EverydayQuestisHeadShot",//爆头数
		"EverydayQuestisKillCount",//击杀敌人数
		"EverydayQuestisyiliao",//医疗数
		"EverydayQuestisRescue",//抢救次数
		"UserDataequipguns",
		"UserDataequipbag",
		//角色新手数据
		"UserDataisNew",//新手
		"UserDataLoginCount",
		"UserDataSpecialGift",
		"UserDataSpecia",
		"UserDataFreeLottery",
		//排位赛保存
		"MatchUserID",//玩家ID
		"MatchUserName",//玩家Name
		"MatchUserRank",//玩家排名
		"MatchUserRegister",//注册时间
		"MatchKillCount",//击杀敌人数
		"MatchHeadShot",//爆头数
		"MatchRescue",//营救数
		"MatchPlayCount",//比赛对战次数
		//支付存储
		"PayIsFirstPay",
		//靶机步数记录
		"ShotTargetStep",
		//pk赛存储
		"PkPlayCount",//pk次数
		"PkAimHead",//pk命中头部
		"PKAimAll",//pk命中数
		"PKFireNum",//pk开火数
		"PKKillNum",//pk杀死数
		//游戏内游戏时间
		"PlayTimeCount",
		//VIP本地return
		"VipDataFirstTime",
		//推送ID
		"tuisongID",
		//首充翻倍活动
		"FirstPayTime",
		"FirstPayExtraPrize",
		//限时道具
		"ThreeTimesSell",
		//新手引导判定初始化
		"newGuide",
		//等级奖励
		"LevelPrizeState",
		//锁的数据
		"LevelDatalockData",
		//道具数量
		"ItemCount",
		//圣诞树新版本
		"ChristmasTreeAward_buy",
		"ChristmasTreeAward_free",
		"ChristmasTreefreeTimes",
		"ChristmasTreeshowTree",
		"ChristmasTreeshowRank",
		"ChristmasTreeStartDate",
		"ChristmasTreeEndDate",
		"EverydayQuestAirSupport",//空投救助
		"EverydayQuestisAirSupport",//空投救助
		"UserDataVIPLifeLong",//是否是永久VIP
		"PayParam",
		//移动靶新版本
		"TryOutModecanPlay",//有没有玩过试炼模式
		//新年特效活动
		"NewyearStartDate",//活动开始时间
		"NewyearEndDate",//活动结束时间
		"NewyearCrackers",//放鞭炮数量
		"NewyearTotalDamage",//靶子总血量
		"NewyearPrizeState",//奖励状态
		"NewyearWordProbability",//汉字概率
		"NewyearWordCount",//汉字总数
		//新年抽奖活动
		"NewYearprizeGet",
		"NewYearrankList",
		"NewYearMoneyChange",
		//特训幸运
		"TargetLuckyBullet",
		//梅林约鸟枪
		"gunDatagun10jiesuo",
		"gunDatagun10naijiu",
		"gunDatagun10bullet",
		//圣诞树协议
		"LotteryShowGetAllRate",//全得概率
		"LotteryShowCount",//抽奖显示次数 
		"LotteryCount",//抽奖次数 
		"LoginisGet",//是否为幸运玩家
		//pvp修改
		"PKVIP",//是否为VIP
		//清明劫
		"QingMingisShow",	
		//每日事件
		"dayEventhighestScore",//最高积分
		"dayEventlastRewardTime",//最高积分领取奖励上次时间
		"dayEventIsEventOpen",//是否开启事件界面
		"Newyearqian",//新年签
		//充值序列
		"RechargeEventcheck",//有没有充值序列付费点
		"RechargeEventstartTime",//开始时间
		"RechargeEventendTime",//结束时间
		"RechargeEventindex",//当前付费点序号
		"RechargeEventsendCount",//支付成功次数
		"RechargeEventrewardList",//领取奖励index
		"Recommend",
		"SuperSoldier",
		"buyConfirm",
					};    

    /**
     * 功能描述 :用于获得get方法
     * @param what key的下标
     */
    public final int getInt(
            int what,
            int defaultValue)
    {
            return PrefsHelper.getInt(keys[what].toString(), defaultValue);
    }

    public final Long getLong(
            int what,
            Long defaultValue)
    {
            return PrefsHelper.getLong(keys[what].toString(), defaultValue);
    }

    public final String getString(
            int what,
            String defaultValue)
    {
            return PrefsHelper.getString(keys[what].toString(), defaultValue);
    }

    public final boolean getBoolean(
            int what,
            boolean defaultValue)
    {
            return PrefsHelper.getBoolean(keys[what].toString(), defaultValue);
    }
    
    /**
     * 功能描述 :用于获得set方法
     * @param what key的下标
     */
    public final void putInt(
            int what,
            int value)
    {
    	PrefsHelper.putInt(keys[what].toString(), value);
    }

    public final void putLong(
            int what,
            Long value)
    {
    	PrefsHelper.putLong(keys[what].toString(), value);
    }

    public final void putString(
            int what,
            String value)
    {
    	PrefsHelper.putString(keys[what].toString(), value);
    }

    public final void putBoolean(
            int what,
            boolean value)
    {
    	PrefsHelper.putBoolean(keys[what].toString(), value);
    }
}
