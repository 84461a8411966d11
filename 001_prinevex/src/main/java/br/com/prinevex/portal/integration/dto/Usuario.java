/*
 * Holds a user's identifiers, session id, perfil, funcionalidades array and a set of flags, all
 * through plain getters and setters with no logic between fields. UsuarioRequest(Usuario) copies
 * only codigoCliente and idUsuario from it, so nothing else here reaches that request type.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Usuario trocados entre o portal e o middleware.
 */
public class Usuario implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Flags come in two kinds: the primitive booleans (admin, indicadorComunicados,
	 * indicadorPendenciasFinanceiras, indicadorPlacasFicticias, mobile, trocaSenhaObrigatoria)
	 * read false until set, while the Boolean fields can also hold null.
	 */
	private boolean admin;
	/**
	 * Boolean wrappers use a get prefix; JavaBeans introspection recognizes the is prefix only for
	 * primitive boolean, so renaming these getters to isX would hide them from bean-based property
	 * mapping.
	 */
	private Boolean cadastrarEmailNFe;
	private Long codigoCliente;
	/**
	 * The array is stored and returned as the same instance, so writing into the returned array
	 * changes this user's funcionalidades; it can also be null.
	 */
	private Funcionalidade[] funcionalidades;
	/**
	 * idSessao, idUsuario, login and usuario are four separate String fields; setting one never
	 * fills the others.
	 */
	private String idSessao;
	private String idUsuario;
	private Boolean indicadorAtualizacaoCadastral;
	private boolean indicadorComunicados;
	private boolean indicadorPendenciasFinanceiras;
	private boolean indicadorPlacasFicticias;
	private String login;
	private Boolean loginAVL;
	private boolean mobile;
	private String nomeUsuario;
	private String perfil;
	/**
	 * plataform is free text with no fixed set of values checked here.
	 */
	private String plataform;
	private String senhaMD5;
	private boolean trocaSenhaObrigatoria;
	private String usuario;
	private Boolean veiculoSemMonitoramento;

	public boolean isAdmin() {
		return admin;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public Boolean getCadastrarEmailNFe() {
		return cadastrarEmailNFe;
	}

	public void setCadastrarEmailNFe(Boolean cadastrarEmailNFe) {
		this.cadastrarEmailNFe = cadastrarEmailNFe;
	}

	public Long getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(Long codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public Funcionalidade[] getFuncionalidades() {
		return funcionalidades;
	}

	public void setFuncionalidades(Funcionalidade[] funcionalidades) {
		this.funcionalidades = funcionalidades;
	}

	public String getIdSessao() {
		return idSessao;
	}

	public void setIdSessao(String idSessao) {
		this.idSessao = idSessao;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Boolean getIndicadorAtualizacaoCadastral() {
		return indicadorAtualizacaoCadastral;
	}

	public void setIndicadorAtualizacaoCadastral(Boolean indicadorAtualizacaoCadastral) {
		this.indicadorAtualizacaoCadastral = indicadorAtualizacaoCadastral;
	}

	public boolean isIndicadorComunicados() {
		return indicadorComunicados;
	}

	public void setIndicadorComunicados(boolean indicadorComunicados) {
		this.indicadorComunicados = indicadorComunicados;
	}

	public boolean isIndicadorPendenciasFinanceiras() {
		return indicadorPendenciasFinanceiras;
	}

	public void setIndicadorPendenciasFinanceiras(boolean indicadorPendenciasFinanceiras) {
		this.indicadorPendenciasFinanceiras = indicadorPendenciasFinanceiras;
	}

	public boolean isIndicadorPlacasFicticias() {
		return indicadorPlacasFicticias;
	}

	public void setIndicadorPlacasFicticias(boolean indicadorPlacasFicticias) {
		this.indicadorPlacasFicticias = indicadorPlacasFicticias;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public Boolean getLoginAVL() {
		return loginAVL;
	}

	public void setLoginAVL(Boolean loginAVL) {
		this.loginAVL = loginAVL;
	}

	public boolean isMobile() {
		return mobile;
	}

	public void setMobile(boolean mobile) {
		this.mobile = mobile;
	}

	public String getNomeUsuario() {
		return nomeUsuario;
	}

	public void setNomeUsuario(String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}

	public String getPerfil() {
		return perfil;
	}

	public void setPerfil(String perfil) {
		this.perfil = perfil;
	}

	public String getPlataform() {
		return plataform;
	}

	public void setPlataform(String plataform) {
		this.plataform = plataform;
	}

	public String getSenhaMD5() {
		return senhaMD5;
	}

	public void setSenhaMD5(String senhaMD5) {
		this.senhaMD5 = senhaMD5;
	}

	public boolean isTrocaSenhaObrigatoria() {
		return trocaSenhaObrigatoria;
	}

	public void setTrocaSenhaObrigatoria(boolean trocaSenhaObrigatoria) {
		this.trocaSenhaObrigatoria = trocaSenhaObrigatoria;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public Boolean getVeiculoSemMonitoramento() {
		return veiculoSemMonitoramento;
	}

	public void setVeiculoSemMonitoramento(Boolean veiculoSemMonitoramento) {
		this.veiculoSemMonitoramento = veiculoSemMonitoramento;
	}
}
