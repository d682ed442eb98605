/*
 * Describes a heading row in a book list, which reports item type 1 and carries a name and two
 * ids.
 */
package com.quaviza.book;

public class CourseBookTitle implements CourseBookBase {
	public int type_id;
	public String type_name;
	public int press_id;

	public CourseBookTitle(int id, String name, int press) {
		type_id = id;
		type_name = name;
		press_id = press;
	}

	@Override
	public int getType() {
		return 1;
	}
}
