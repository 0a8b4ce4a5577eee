package com.brilafen.mvp.model;

/**
 * Model的顶层接口
 */
public interface IBaseModel {
}
