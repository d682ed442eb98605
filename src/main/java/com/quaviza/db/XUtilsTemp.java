/*
 * Opens a per-user xUtils database named "HISTORY_" plus the current user id at schema version 4,
 * and brings older Channel tables up to date when the stored version is lower. The upgrade
 * listener runs stages gated on the old version: below 2 adds play and price columns, below 3 adds
 * appStatus, and below 4 adds the periodical columns. Each stage has its own try block, so a
 * failed ALTER is printed and later stages still run.
 */
package com.quaviza.db;

import android.content.Context;

import com.quaviza.entity.Channel;
import com.quaviza.http.JVolleyUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

public class XUtilsTemp {
	// 历史的数据库
	private final static String tableName = "com_quaviza_entity_Channel";

	public static DbUtils getHistoryDb(Context mContext) {
		// The user id is part of the file name, so each user gets a separate history database;
		// xUtils calls onUpgrade when the stored version is below 4.
		return DbUtils.create(mContext, "HISTORY_" + JVolleyUtils.getInstance().userId, 4,// 基础库版本
				new DbUtils.DbUpgradeListener() {
					@Override
					public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
						// 新增playurl,playcost,price,downloadcost列
						try {
							// Runs first so the ALTERs have a table to work on; if the table is
							// created here with these columns already present, the ALTER errors
							// are caught and printed.
							dbUtils.createTableIfNotExist(Channel.class);
							// The checks add up: an old version of 1 runs all three stages, and an
							// old version of 3 runs only the last one.
							if (oldVersion < 2) {
								String addplayurlSql = "alter table " + tableName + " add " + "playurl" + " "
										+ "TEXT";
								dbUtils.execNonQuery(addplayurlSql);

								String addplaycostSql = "alter table " + tableName + " add " + "playcost" + " "
										+ "INTEGER";
								dbUtils.execNonQuery(addplaycostSql);

								String addpriceSql = "alter table " + tableName + " add " + "price" + " " + "REAL";
								dbUtils.execNonQuery(addpriceSql);

								String adddodwnloadcostSql = "alter table " + tableName + " add " + "downloadcost"
										+ " " + "INTEGER";
								dbUtils.execNonQuery(adddodwnloadcostSql);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

						// 新增appStatus
						if (oldVersion < 3) {
							String addappStatusSql = "alter table " + tableName + " add " + "appStatus" + " "
									+ "TEXT";
							try {
								dbUtils.execNonQuery(addappStatusSql);
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
						// 新增期刊相关列
						if (oldVersion < 4) {
							String addperiodicalTitleSql = "alter table " + tableName + " add " + "periodicalTitle"
									+ " " + "TEXT";
							String addisPeriodicalSql = "alter table " + tableName + " add " + "isPeriodical" + " "
									+ "INTEGER";
							String addvip_freeSql = "alter table " + tableName + " add " + "vip_free" + " " + "INTEGER";
							String addperiodicalTypeSql = "alter table " + tableName + " add " + "periodicalType"
									+ " " + "INTEGER";
							String addperiodicalPositionSql = "alter table " + tableName + " add "
									+ "periodicalPosition" + " " + "INTEGER";
							String addperiodicalPointSql = "alter table " + tableName + " add " + "periodicalPoint"
									+ " " + "INTEGER";
							// All six ALTERs share one try, so if the first fails the remaining
							// five are skipped.
							try {
								dbUtils.execNonQuery(addperiodicalTitleSql);
								dbUtils.execNonQuery(addisPeriodicalSql);
								dbUtils.execNonQuery(addvip_freeSql);
								dbUtils.execNonQuery(addperiodicalTypeSql);
								dbUtils.execNonQuery(addperiodicalPositionSql);
								dbUtils.execNonQuery(addperiodicalPointSql);
							} catch (DbException e) {
								e.printStackTrace();
							}

						}
					}
				});
	}
}
