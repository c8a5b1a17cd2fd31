/*
 * Reads decrypted licence text as comma-separated fields and judges its validity period.
 * CheckTheInfo takes fields 3 and 4 as the begin and end dates, gets a status code and message
 * from handleInfo, and copies the other fields after them. In the last 30 days, handleInfo stamps
 * the licence file with an encoded date after '@' and refreshes it daily, which lets it detect a
 * clock set back.
 */
package com.ht.licence.decrypt.dependence;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OthersUtil {
	/**处理licence内容, 对licence进行时效判断*/
	public String[] CheckTheInfo(String str, String licencePath) {
		// Slots 0 and 1 hold the status code and message, and slots 2 to 6 hold fields 0, 1, 2, 5
		// and 6. The input therefore needs at least seven fields.
		String[] arrReturn = new String[7]; //针对返回的数据作出定义
		String[] arr = str.split(",");
		String[] arrtmp = new String[2];
		String end = arr[4];
		String begin = arr[3];
		arrtmp = this.handleInfo(begin, end, licencePath);
		arrReturn[0] = arrtmp[0];
		arrReturn[1] = arrtmp[1];
		/*以下单独填充*/
		arrReturn[2] = arr[0];
		arrReturn[3] = arr[1];
		arrReturn[4] = arr[2];
		arrReturn[5] = arr[5];
		arrReturn[6] = arr[6];
		return arrReturn;
	}

	/**处理日期 带天的*/
	private String[] handleInfo(String begin, String end, String licencePath) {
		Date today = new Date();//当前访问系统的时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA); //指定格式化格式
		try {
			Date beginDate = sdf.parse(begin);//获取license中的开始时间
			Date endDate = sdf.parse(end);//获取license中的结束时间

			if (beginDate.getTime() > today.getTime()) {//确定licence开始时间是否未到
				return new String[] { "04", "系统时间在开始使用时间之前" };
			} else {
				long td = endDate.getTime() - today.getTime();//当前日期离结束时间的毫秒数
				long thirtyDays = 30L * 24 * 60 * 60 * 1000;//30天的毫秒数
				if (td > thirtyDays) {//在30天之后
					return new String[] { "00", "成功" };
				} else if (td > -1 && td < thirtyDays) {
					FileHandle fh = new FileHandle();
					String licence = fh.readFile2(licencePath);
					if (licence.indexOf('@') == -1) {
						//初次进入30天内时，在licence文件末尾追加当前日期
						File file = new File(Thread.currentThread().getContextClassLoader()
								.getResource(licencePath).getPath());
						FileOutputStream fs = new FileOutputStream(file, true);

						String tdy = sdf.format(today);
						fs.write((String.valueOf('@') + Base64Utils.encode(tdy.getBytes())).getBytes());
						fs.close();						
						return new String[] { "01", "距离Ukey到期时间为30天" };
						
					} else {
						String dy = new String(Base64Utils.decode(licence.split("@")[1]));
						Date recordDay = sdf.parse(dy);

						// The stored date parses to midnight of the last stamped day, so a current
						// time at or before it means the system clock went back.
						if(today.getTime() <= recordDay.getTime()){
							return new String[] { "04", "系统时间被修改" };
						}
						
						// Whole days remaining, truncated by long division: 10.5 days left gives
						// 10.
						int day = (int) Math.floor((endDate.getTime() - today.getTime()) / (24 * 60 * 60 * 1000));//当前日期离截止日期的天数

						if (today.getTime() - recordDay.getTime() > (24 * 60 * 60 * 1000)) {//隔一天更新一次licence
							//更新licence文件中的日期
							File file = new File(Thread.currentThread().getContextClassLoader()
									.getResource(licencePath).getPath());
							FileOutputStream fs = new FileOutputStream(file);

							String tdy = sdf.format(today);
							fs.write((licence.split("@")[0] + "@" + Base64Utils.encode(tdy.getBytes()))
									.getBytes());
							fs.close();	
						}
						return new String[] { "01", "Ukey到期时间为 " + day + "天" };
					}
				} else {
					//Ukey失效
					return new String[] { "02", "软件已过期" };
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return new String[] { "09", "未知错误" };
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return new String[] { "09", "找不到Licence文件" };
		} catch (IOException e) {
			e.printStackTrace();
			return new String[] { "09", "未知错误" };
		}
	}
}
