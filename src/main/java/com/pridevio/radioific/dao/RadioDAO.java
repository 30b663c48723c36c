/*
 * A data holder for a list of posts, each carrying only a title.
 */
package com.pridevio.radioific.dao;

import java.util.List;

public class RadioDAO {

    public List<Post> posts;

    public static class Post {
        public String title;
    }
}
