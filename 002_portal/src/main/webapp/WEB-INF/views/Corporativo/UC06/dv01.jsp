<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<c:set var="servlet" value="${pageContext.request.contextPath}/EfetuarAtualizacaoCadastralServletHelper"/>
<h2>Atualização cadastral</h2>
<jsp:include page="/EfetuarAtualizacaoCadastralServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<p:tabela titulo="Contratante" valor="${contratante}"/>
<p:tabela titulo="Países" valor="${paises}"/>
<h3>Dados cadastrais</h3>
<form method="post" action="${servlet}">
	<input type="hidden" name="acao" value="10"/>
	<p>Nascimento <input type="text" name="dataNascimento"/> E-mail <input type="text" name="email" value="${contratante.email}"/>
		Telefones <input type="text" name="telefone1" value="${contratante.telefone1}"/> <input type="text" name="telefone2"/> <input type="text" name="telefone3"/></p>
	<p>CEP <input type="text" name="numeroCep" value="${contratante.endereco.cep}"/> País <input type="text" name="codigoPais" value="1"/> UF <input type="text" name="siglaUF" value="${contratante.endereco.uf}"/>
		Cidade <input type="text" name="descricaoCidade" value="${contratante.endereco.descricaoCidade}"/> Bairro <input type="text" name="descricaoBairro"/></p>
	<p>Logradouro <input type="text" name="descricaoLogradouro" value="${contratante.endereco.descricaoLogradouro}"/> Número <input type="text" name="numeroLogradouro" value="${contratante.endereco.numero}"/>
		Complemento <input type="text" name="complementoLogradouro"/></p>
	<p>Cobrança: CEP <input type="text" name="enderecoCobrancaCep"/> País <input type="text" name="enderecoCobrancaCodigoPais"/> UF <input type="text" name="enderecoCobrancaSiglaUF"/>
		Cidade <input type="text" name="enderecoCobrancaCidade"/> Bairro <input type="text" name="enderecoCobrancaBairro"/></p>
	<p>Logradouro <input type="text" name="enderecoCobrancaLogradouro"/> Número <input type="text" name="enderecoCobrancaNumero"/> Complemento <input type="text" name="enderecoCobrancaComplemento"/>
		Telefones <input type="text" name="enderecoCobrancaTelefone1"/> <input type="text" name="enderecoCobrancaTelefone2"/> <input type="text" name="enderecoCobrancaTelefone3"/></p>
	<p>E-mail de cobrança <input type="text" name="emailCobranca"/> E-mail da NF-e <input type="text" name="emailNFeletronica"/>
		Fatura só por e-mail (S/N) <input type="text" name="faturaSomenteEmail"/> <input type="hidden" name="dados_atualizados" value="S"/>
		<button type="submit">Gravar</button></p>
</form>
<form method="post" action="${servlet}"><input type="hidden" name="acao" value="13"/> <button type="submit">Atualizar depois</button></form>
<h3>Endereços</h3>
<form method="post" action="${servlet}"><input type="hidden" name="acao" value="11"/> <button type="submit">Países</button></form>
<form method="post" action="${servlet}"><input type="hidden" name="acao" value="4"/> Código do país <input type="text" name="codigoPais"/> <button type="submit">Estados</button></form>
<form method="post" action="${servlet}"><input type="hidden" name="acao" value="5"/> UF <input type="text" name="siglaUF"/> <button type="submit">Cidades</button></form>
<form method="post" action="${servlet}"><input type="hidden" name="acao" value="6"/> Código da cidade <input type="text" name="codigoCidade"/> <button type="submit">Bairros</button></form>
<form method="post" action="${servlet}"><input type="hidden" name="acao" value="7"/> CEP <input type="text" name="numeroCep"/> <button type="submit">Buscar endereço</button></form>
<h3>Contratos</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Placa <input type="text" name="numeroPlaca"/> Página <input type="text" name="pagina"/> <button type="submit">Pesquisar</button>
</form>
<c:if test="${not empty contratos}"><p>Página ${numeroPagina} de ${totalPaginas}</p></c:if>
<p:tabela valor="${contratos}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	Contrato <input type="text" name="numeroContrato" value="${param.numeroContrato}"/> <button type="submit">Detalhar</button>
</form>
<p:tabela titulo="Contrato" valor="${contrato}"/>
<h3>Veículo e contatos do contrato</h3>
<form method="post" action="${servlet}">
	<input type="hidden" name="acao" value="12"/>
	Contrato <input type="text" name="numeroContrato" value="${contrato.numeroContrato}"/> Placa <input type="text" name="numeroPlaca"/> <button type="submit">Gravar veículo</button>
</form>
<form method="post" action="${servlet}">
	<input type="hidden" name="acao" value="8"/>
	<p>Contrato <input type="text" name="numeroContrato" value="${contrato.numeroContrato}"/> Tipo do contato (A ou E) <input type="text" name="tipoContato"/>
		Código (vazio para incluir) <input type="text" name="codigoContato"/></p>
	<p>Nome <input type="text" name="nomeContato"/> CPF <input type="text" name="cpfContato"/> RG <input type="text" name="numeroRgContato"/>
		Telefones <input type="text" name="telefone1Contato"/> <input type="text" name="telefone2Contato"/> <input type="text" name="telefone3Contato"/>
		Observação <input type="text" name="observacaoContato"/> <button type="submit">Gravar contato</button></p>
</form>
<form method="post" action="${servlet}">
	<input type="hidden" name="acao" value="9"/>
	Contrato <input type="text" name="numeroContrato" value="${contrato.numeroContrato}"/> Tipo <input type="text" name="tipoContato"/> Código <input type="text" name="codigoContato"/>
	<button type="submit">Excluir contato</button>
</form>
