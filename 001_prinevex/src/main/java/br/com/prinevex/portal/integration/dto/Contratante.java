package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de Contratante trocados entre o portal e o middleware.
 */
public class Contratante implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigo;
	private Pessoa[] contatosInstalacao;
	private Date dataEmissaoRG;
	private Date dataFundacao;
	private Date dataNascimento;
	private String email;
	private String emailCobranca;
	private String emailNFe;
	private Endereco endereco;
	private Endereco enderecoCobranca;
	private String faturaSomenteEmail;
	private String nome;
	private String nomeMae;
	private String nomePai;
	private Long numCpfCnpj;
	private Long numRG;
	private boolean optanteSimples;
	private String orgaoEmissorRG;
	private String telefone1;
	private String telefone2;
	private String telefone3;
	private String telefoneCobranca1;
	private String telefoneCobranca2;
	private String telefoneCobranca3;
	private String tipoPessoa;
	private String ufInscricaoEstadual;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public Pessoa[] getContatosInstalacao() {
		return contatosInstalacao;
	}

	public void setContatosInstalacao(Pessoa[] contatosInstalacao) {
		this.contatosInstalacao = contatosInstalacao;
	}

	public Date getDataEmissaoRG() {
		return dataEmissaoRG;
	}

	public void setDataEmissaoRG(Date dataEmissaoRG) {
		this.dataEmissaoRG = dataEmissaoRG;
	}

	public Date getDataFundacao() {
		return dataFundacao;
	}

	public void setDataFundacao(Date dataFundacao) {
		this.dataFundacao = dataFundacao;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmailCobranca() {
		return emailCobranca;
	}

	public void setEmailCobranca(String emailCobranca) {
		this.emailCobranca = emailCobranca;
	}

	public String getEmailNFe() {
		return emailNFe;
	}

	public void setEmailNFe(String emailNFe) {
		this.emailNFe = emailNFe;
	}

	public Endereco getEndereco() {
		return endereco;
	}

	public void setEndereco(Endereco endereco) {
		this.endereco = endereco;
	}

	public Endereco getEnderecoCobranca() {
		return enderecoCobranca;
	}

	public void setEnderecoCobranca(Endereco enderecoCobranca) {
		this.enderecoCobranca = enderecoCobranca;
	}

	public String getFaturaSomenteEmail() {
		return faturaSomenteEmail;
	}

	public void setFaturaSomenteEmail(String faturaSomenteEmail) {
		this.faturaSomenteEmail = faturaSomenteEmail;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNomeMae() {
		return nomeMae;
	}

	public void setNomeMae(String nomeMae) {
		this.nomeMae = nomeMae;
	}

	public String getNomePai() {
		return nomePai;
	}

	public void setNomePai(String nomePai) {
		this.nomePai = nomePai;
	}

	public Long getNumCpfCnpj() {
		return numCpfCnpj;
	}

	public void setNumCpfCnpj(Long numCpfCnpj) {
		this.numCpfCnpj = numCpfCnpj;
	}

	public Long getNumRG() {
		return numRG;
	}

	public void setNumRG(Long numRG) {
		this.numRG = numRG;
	}

	public boolean isOptanteSimples() {
		return optanteSimples;
	}

	public void setOptanteSimples(boolean optanteSimples) {
		this.optanteSimples = optanteSimples;
	}

	public String getOrgaoEmissorRG() {
		return orgaoEmissorRG;
	}

	public void setOrgaoEmissorRG(String orgaoEmissorRG) {
		this.orgaoEmissorRG = orgaoEmissorRG;
	}

	public String getTelefone1() {
		return telefone1;
	}

	public void setTelefone1(String telefone1) {
		this.telefone1 = telefone1;
	}

	public String getTelefone2() {
		return telefone2;
	}

	public void setTelefone2(String telefone2) {
		this.telefone2 = telefone2;
	}

	public String getTelefone3() {
		return telefone3;
	}

	public void setTelefone3(String telefone3) {
		this.telefone3 = telefone3;
	}

	public String getTelefoneCobranca1() {
		return telefoneCobranca1;
	}

	public void setTelefoneCobranca1(String telefoneCobranca1) {
		this.telefoneCobranca1 = telefoneCobranca1;
	}

	public String getTelefoneCobranca2() {
		return telefoneCobranca2;
	}

	public void setTelefoneCobranca2(String telefoneCobranca2) {
		this.telefoneCobranca2 = telefoneCobranca2;
	}

	public String getTelefoneCobranca3() {
		return telefoneCobranca3;
	}

	public void setTelefoneCobranca3(String telefoneCobranca3) {
		this.telefoneCobranca3 = telefoneCobranca3;
	}

	public String getTipoPessoa() {
		return tipoPessoa;
	}

	public void setTipoPessoa(String tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

	public String getUfInscricaoEstadual() {
		return ufInscricaoEstadual;
	}

	public void setUfInscricaoEstadual(String ufInscricaoEstadual) {
		this.ufInscricaoEstadual = ufInscricaoEstadual;
	}
}
