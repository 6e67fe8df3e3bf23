package app.di.state;

/** 空状态, 只起到占位作用 */
public final class EmptyState {}
