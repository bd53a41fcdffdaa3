/*
 * Request body for submitting an appraisal, serialized by fastjson under the snake_case keys in
 * each @JSONField. It carries the target number, a comment type, the free text, a private flag, an
 * image string and one StarList entry per rated item. The appraisal screen builds it by copying
 * each adapter star's key and level into a StarList. Its toString, which includes the nested
 * StarList toString, only feeds the debug log.
 */
package com.belnovia.housekeeper.business.work.employer.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqAppraiseSubmitForm {

    @JSONField(name = "out_no")
    public String outNo;
    @JSONField(name = "comment_out_type")
    public int commentOutType;
    @JSONField(name = "comment_content")
    public String commentContent;
    @JSONField(name = "is_private")
    public int isPrivate;
    @JSONField(name = "img_list")
    public String imgList;
    @JSONField(name = "star_list")
    public List<StarList> starList;

    /**
     * One rating in the submitted "star_list": the key of the rated item and the level chosen for
     * it.
     */
    public static class StarList {

        @JSONField(name = "star_name_key")
        public String starNameKey;

        @JSONField(name = "star_level")
        public int starLevel;

        public int getStarLevel() {
            return starLevel;
        }

        public String getStarNameKey() {
            return starNameKey;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public void setStarNameKey(String starNameKey) {
            this.starNameKey = starNameKey;
        }

        @Override
        public String toString() {
            return "StarList{" +
                    "starNameKey='" + starNameKey + '\'' +
                    ", starLevel=" + starLevel +
                    '}';
        }
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentOutType() {
        return commentOutType;
    }

    public String getImgList() {
        return imgList;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public String getOutNo() {
        return outNo;
    }

    public List<StarList> getStarList() {
        return starList;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentOutType(int commentOutType) {
        this.commentOutType = commentOutType;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setOutNo(String outNo) {
        this.outNo = outNo;
    }

    public void setStarList(List<StarList> starList) {
        this.starList = starList;
    }

    @Override
    public String toString() {
        return "ReqAppraiseSubmitForm{" +
                "outNo='" + outNo + '\'' +
                ", commentOutType=" + commentOutType +
                ", commentContent='" + commentContent + '\'' +
                ", isPrivate=" + isPrivate +
                ", imgList='" + imgList + '\'' +
                ", starList=" + starList +
                '}';
    }
}
