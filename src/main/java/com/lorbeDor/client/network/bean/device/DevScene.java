package com.lorbeDor.client.network.bean.device;

/**
 * A scene as FindSceneListApi lists it. Nothing reads it.
 */
public class DevScene {
}
