package app.device;

public enum PlaybackState {
    IDLE,       // 空闲状态
    PREPARED,   // 已准备就绪
    PLAYING,    // 正在播放中
    PAUSED,     // 播放已暂停
    STOPPED     // 播放已停止
}
