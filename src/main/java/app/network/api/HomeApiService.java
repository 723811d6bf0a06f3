package app.network.api;

// 由 BmLayoutDomainRetrofit 创建的接口
public interface HomeApiService {
}
