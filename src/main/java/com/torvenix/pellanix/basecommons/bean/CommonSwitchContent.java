/*
 * Groups 35 config entries into one object, one ConfigValue field per key, each null until filled.
 * Every entry has the same shape, a value string with a long time, and the class adds no lookup,
 * default or parsing of its own. Reading an entry therefore takes two null checks: the field
 * itself may be absent, and its value string may be null. Interpreting a value as a flag, number
 * or structured text is left to each caller.
 */
package com.torvenix.pellanix.basecommons.bean;

/** Config values fetched by key; each field is named after its config key. */
public class CommonSwitchContent {
    /**
     * An absent key leaves its field null rather than holding an empty ConfigValue, so
     * getApp_black_white_switch().getValue() throws NullPointerException when this key was not
     * supplied; the same holds for every field below.
     */
    public ConfigValue app_black_white_switch;
    public ConfigValue bamen_app_filings;
    /**
     * From here to the end the fields run in alphabetical order; only the first two sit outside
     * it. Order has no effect on behaviour here, so new keys can go where they sort.
     */
    public ConfigValue account_transaction_return_bmd_activity;
    public ConfigValue account_written_off_config;
    public ConfigValue anniversary_icon_switch;
    public ConfigValue app_cpc_auth_config;
    public ConfigValue bamen_account_recycle_adv;
    public ConfigValue bamen_mall_config;
    /**
     * Despite the num in its name, this entry's value is a String like the rest, so any numeric
     * use needs parsing first.
     */
    public ConfigValue biu_tag_num;
    public ConfigValue bmd_center_comment_activity;
    public ConfigValue cloud_archive_upload;
    public ConfigValue comment_guide_content;
    public ConfigValue experience_task_switch;
    /**
     * Renaming any field, even only to camelCase, severs it from its key, since the name itself is
     * the link.
     */
    public ConfigValue google_download;
    public ConfigValue icp_configuration;
    public ConfigValue in_card_description;
    public ConfigValue infringement_remind;
    public ConfigValue mod_float_ball_speed_switch;
    /**
     * This entry and modify_price_time_limit carry any limit as text; no unit or bound is fixed by
     * this class.
     */
    public ConfigValue mod_online_action_time_limit;
    public ConfigValue mod_switch;
    /**
     * The numeric suffix is part of this key's name; a different number would mean a different key
     * and a different field.
     */
    public ConfigValue mod_update_content_410;
    public ConfigValue modify_price_time_limit;
    public ConfigValue new_achievement_activity;
    public ConfigValue new_task_reward_increase_activity;
    public ConfigValue pay_wallet_rule;
    /**
     * Entries named with _config get no special treatment: like the rest they keep a single value
     * string, and any structure inside it is left to the caller to decode.
     */
    public ConfigValue pcdn_config;
    public ConfigValue platform_currency_withdrawal;
    public ConfigValue score_authority_config;
    public ConfigValue special_discount_search_word;
    public ConfigValue speed_sandbox_function;
    public ConfigValue speed_sandbox_page;
    public ConfigValue speed_up_config;
    public ConfigValue treasure_show_switch;
    public ConfigValue vip_center_open_way;
    public ConfigValue vip_day;

    /**
     * Each getter returns the stored ConfigValue object itself, so a caller that changes value
     * through it changes what every other reader of this bean sees.
     */
    public ConfigValue getApp_black_white_switch() {
        return app_black_white_switch;
    }

    /**
     * Setters store whatever is passed, null included; passing null returns the key to its absent
     * state.
     */
    public void setApp_black_white_switch(ConfigValue app_black_white_switch) {
        this.app_black_white_switch = app_black_white_switch;
    }

    public ConfigValue getBamen_app_filings() {
        return bamen_app_filings;
    }

    /**
     * Setters replace the whole ConfigValue; to change only value on an existing entry, modify the
     * object the getter returns instead.
     */
    public void setBamen_app_filings(ConfigValue bamen_app_filings) {
        this.bamen_app_filings = bamen_app_filings;
    }

    public ConfigValue getAccount_transaction_return_bmd_activity() {
        return account_transaction_return_bmd_activity;
    }

    public void setAccount_transaction_return_bmd_activity(ConfigValue account_transaction_return_bmd_activity) {
        this.account_transaction_return_bmd_activity = account_transaction_return_bmd_activity;
    }

    public ConfigValue getAccount_written_off_config() {
        return account_written_off_config;
    }

    public void setAccount_written_off_config(ConfigValue account_written_off_config) {
        this.account_written_off_config = account_written_off_config;
    }

    public ConfigValue getAnniversary_icon_switch() {
        return anniversary_icon_switch;
    }

    public void setAnniversary_icon_switch(ConfigValue anniversary_icon_switch) {
        this.anniversary_icon_switch = anniversary_icon_switch;
    }

    public ConfigValue getApp_cpc_auth_config() {
        return app_cpc_auth_config;
    }

    public void setApp_cpc_auth_config(ConfigValue app_cpc_auth_config) {
        this.app_cpc_auth_config = app_cpc_auth_config;
    }

    public ConfigValue getBamen_account_recycle_adv() {
        return bamen_account_recycle_adv;
    }

    public void setBamen_account_recycle_adv(ConfigValue bamen_account_recycle_adv) {
        this.bamen_account_recycle_adv = bamen_account_recycle_adv;
    }

    public ConfigValue getBamen_mall_config() {
        return bamen_mall_config;
    }

    public void setBamen_mall_config(ConfigValue bamen_mall_config) {
        this.bamen_mall_config = bamen_mall_config;
    }

    public ConfigValue getBiu_tag_num() {
        return biu_tag_num;
    }

    public void setBiu_tag_num(ConfigValue biu_tag_num) {
        this.biu_tag_num = biu_tag_num;
    }

    public ConfigValue getBmd_center_comment_activity() {
        return bmd_center_comment_activity;
    }

    public void setBmd_center_comment_activity(ConfigValue bmd_center_comment_activity) {
        this.bmd_center_comment_activity = bmd_center_comment_activity;
    }

    public ConfigValue getCloud_archive_upload() {
        return cloud_archive_upload;
    }

    public void setCloud_archive_upload(ConfigValue cloud_archive_upload) {
        this.cloud_archive_upload = cloud_archive_upload;
    }

    public ConfigValue getComment_guide_content() {
        return comment_guide_content;
    }

    public void setComment_guide_content(ConfigValue comment_guide_content) {
        this.comment_guide_content = comment_guide_content;
    }

    public ConfigValue getExperience_task_switch() {
        return experience_task_switch;
    }

    public void setExperience_task_switch(ConfigValue experience_task_switch) {
        this.experience_task_switch = experience_task_switch;
    }

    public ConfigValue getGoogle_download() {
        return google_download;
    }

    public void setGoogle_download(ConfigValue google_download) {
        this.google_download = google_download;
    }

    public ConfigValue getIcp_configuration() {
        return icp_configuration;
    }

    public void setIcp_configuration(ConfigValue icp_configuration) {
        this.icp_configuration = icp_configuration;
    }

    public ConfigValue getIn_card_description() {
        return in_card_description;
    }

    public void setIn_card_description(ConfigValue in_card_description) {
        this.in_card_description = in_card_description;
    }

    public ConfigValue getInfringement_remind() {
        return infringement_remind;
    }

    public void setInfringement_remind(ConfigValue infringement_remind) {
        this.infringement_remind = infringement_remind;
    }

    public ConfigValue getMod_float_ball_speed_switch() {
        return mod_float_ball_speed_switch;
    }

    public void setMod_float_ball_speed_switch(ConfigValue mod_float_ball_speed_switch) {
        this.mod_float_ball_speed_switch = mod_float_ball_speed_switch;
    }

    public ConfigValue getMod_online_action_time_limit() {
        return mod_online_action_time_limit;
    }

    public void setMod_online_action_time_limit(ConfigValue mod_online_action_time_limit) {
        this.mod_online_action_time_limit = mod_online_action_time_limit;
    }

    public ConfigValue getMod_switch() {
        return mod_switch;
    }

    public void setMod_switch(ConfigValue mod_switch) {
        this.mod_switch = mod_switch;
    }

    /**
     * Accessor names are built from the field name unchanged, so this key's getter and setter keep
     * the 410 suffix too.
     */
    public ConfigValue getMod_update_content_410() {
        return mod_update_content_410;
    }

    public void setMod_update_content_410(ConfigValue mod_update_content_410) {
        this.mod_update_content_410 = mod_update_content_410;
    }

    public ConfigValue getModify_price_time_limit() {
        return modify_price_time_limit;
    }

    public void setModify_price_time_limit(ConfigValue modify_price_time_limit) {
        this.modify_price_time_limit = modify_price_time_limit;
    }

    public ConfigValue getNew_achievement_activity() {
        return new_achievement_activity;
    }

    public void setNew_achievement_activity(ConfigValue new_achievement_activity) {
        this.new_achievement_activity = new_achievement_activity;
    }

    public ConfigValue getNew_task_reward_increase_activity() {
        return new_task_reward_increase_activity;
    }

    public void setNew_task_reward_increase_activity(ConfigValue new_task_reward_increase_activity) {
        this.new_task_reward_increase_activity = new_task_reward_increase_activity;
    }

    public ConfigValue getPay_wallet_rule() {
        return pay_wallet_rule;
    }

    public void setPay_wallet_rule(ConfigValue pay_wallet_rule) {
        this.pay_wallet_rule = pay_wallet_rule;
    }

    public ConfigValue getPcdn_config() {
        return pcdn_config;
    }

    public void setPcdn_config(ConfigValue pcdn_config) {
        this.pcdn_config = pcdn_config;
    }

    public ConfigValue getPlatform_currency_withdrawal() {
        return platform_currency_withdrawal;
    }

    public void setPlatform_currency_withdrawal(ConfigValue platform_currency_withdrawal) {
        this.platform_currency_withdrawal = platform_currency_withdrawal;
    }

    public ConfigValue getScore_authority_config() {
        return score_authority_config;
    }

    public void setScore_authority_config(ConfigValue score_authority_config) {
        this.score_authority_config = score_authority_config;
    }

    public ConfigValue getSpecial_discount_search_word() {
        return special_discount_search_word;
    }

    public void setSpecial_discount_search_word(ConfigValue special_discount_search_word) {
        this.special_discount_search_word = special_discount_search_word;
    }

    public ConfigValue getSpeed_sandbox_function() {
        return speed_sandbox_function;
    }

    public void setSpeed_sandbox_function(ConfigValue speed_sandbox_function) {
        this.speed_sandbox_function = speed_sandbox_function;
    }

    public ConfigValue getSpeed_sandbox_page() {
        return speed_sandbox_page;
    }

    public void setSpeed_sandbox_page(ConfigValue speed_sandbox_page) {
        this.speed_sandbox_page = speed_sandbox_page;
    }

    public ConfigValue getSpeed_up_config() {
        return speed_up_config;
    }

    public void setSpeed_up_config(ConfigValue speed_up_config) {
        this.speed_up_config = speed_up_config;
    }

    public ConfigValue getTreasure_show_switch() {
        return treasure_show_switch;
    }

    public void setTreasure_show_switch(ConfigValue treasure_show_switch) {
        this.treasure_show_switch = treasure_show_switch;
    }

    public ConfigValue getVip_center_open_way() {
        return vip_center_open_way;
    }

    public void setVip_center_open_way(ConfigValue vip_center_open_way) {
        this.vip_center_open_way = vip_center_open_way;
    }

    /**
     * Last accessor pair; a new key needs a field plus a getter and setter written the same way,
     * with nothing else to register in this class.
     */
    public ConfigValue getVip_day() {
        return vip_day;
    }

    public void setVip_day(ConfigValue vip_day) {
        this.vip_day = vip_day;
    }

    /**
     * Static nested, so instances exist without a CommonSwitchContent; every field above uses it,
     * and it is not Serializable.
     */
    public static class ConfigValue {
        /**
         * Any numeric or flag meaning must be parsed from this string by the caller;
         * Integer.parseInt(null) throws NumberFormatException.
         */
        public String value;
        /**
         * A long, so an unset time reads 0, which callers cannot tell apart from a supplied 0.
         */
        public long serverCurrentTimeMillis;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Each entry carries its own time value, so two entries read from the same object may hold
         * different times.
         */
        public long getServerCurrentTimeMillis() {
            return serverCurrentTimeMillis;
        }

        /**
         * No range check: negative or zero times are stored as given.
         */
        public void setServerCurrentTimeMillis(long serverCurrentTimeMillis) {
            this.serverCurrentTimeMillis = serverCurrentTimeMillis;
        }
    }
}
