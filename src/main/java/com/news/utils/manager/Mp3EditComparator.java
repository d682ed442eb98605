package com.news.utils.manager;

import com.quaviza.entity.ProgramDetailItem;

import java.util.Comparator;

/**
 * Orders by download time, newest first, e.g. "200" before "100". A null time sorts last; an
 * unparseable time compares equal to anything.
 */
public class Mp3EditComparator  implements Comparator<ProgramDetailItem> {
	public Mp3EditComparator() {
	}

	@Override
	public int compare(ProgramDetailItem app1, ProgramDetailItem app2) {
		try {
			if(app1.getDownloadTime() == null){
				return app2.getDownloadTime() == null ? 0 : 1;
			}
			if(app2.getDownloadTime() == null){
				return -1;
			}
			if(Double.parseDouble(app1.getDownloadTime()) == Double.parseDouble(app2.getDownloadTime())){
				return 0;
			}else if(Double.valueOf(app1.getDownloadTime()) < Double.valueOf(app2.getDownloadTime())){
				return 1;
			}else {
				return -1;
			}
		} catch (Exception e) {
			return 0;
		}
	}
}
