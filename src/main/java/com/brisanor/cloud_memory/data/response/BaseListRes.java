package com.brisanor.cloud_memory.data.response;

import java.util.List;

/**
 * One page of a list answer, {"list":[...],"isLastPage":...}. Filled by Gson, so the field names
 * are the JSON keys.
 */
public class BaseListRes<T> {

    private List<T> list;
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
