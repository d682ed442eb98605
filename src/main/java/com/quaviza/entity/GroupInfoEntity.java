package com.quaviza.entity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Details of a study group: name, logo, description, counts, the viewer's membership and the
 * managers with the pending manager applications.
 */
public class GroupInfoEntity extends BaseEntity {
    public String name;
    public String logo;
    public String description;
    public String person_count;
    public String thread_count;
    /** 1 = the viewer is a member. */
    public int is_join;
    /** 1 = anyone may join. */
    public int is_open;
    /** 1 = the viewer is the group's owner and may manage its managers. */
    public int is_cluster;
    public ArrayList<ManagerListEntity> manager_list;
    public ArrayList<ApplyManagerUser> apply_record_list;

    /**
     * A manager of the group; grade 8 = owner-appointed manager, -1 = the viewer's own pending
     * application shown in the list. Managers are the same when their uid is.
     */
    public static class ManagerListEntity extends BaseEntity {
        public long uid;
        public String username;
        public String icon;
        public int grade;

        public ManagerListEntity() {
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ManagerListEntity && ((ManagerListEntity) o).uid == uid;
        }

        @Override
        public int hashCode() {
            return Objects.hash(uid);
        }
    }

    /**
     * A user who applied to be a manager; the same when the uid is.
     */
    public static class ApplyManagerUser extends BaseEntity {
        public long uid;
        public String username;
        public String icon;

        public ApplyManagerUser() {
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ApplyManagerUser && ((ApplyManagerUser) o).uid == uid;
        }

        @Override
        public int hashCode() {
            return Objects.hash(uid);
        }
    }
}
