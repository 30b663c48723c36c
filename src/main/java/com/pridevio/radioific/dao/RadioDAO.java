package com.pridevio.radioific.dao;

import java.util.List;
import java.util.Map;

public class RadioDAO {

    public List<Post> posts;

    public static class Post {
        public String title;
        public String url;
        public Map<String, List<String>> custom_fields;
    }
}
